/*
 * Gson model of a goods detail reply: a code and one result. The result holds the goods' id,
 * title, coupon link and amounts, prices, sales, location, types, money amounts, image, video,
 * picture and content lists, and its shop. ResultBean and ShopBean are Serializable, so a parsed
 * result can be put whole into an Intent or Bundle; the outer class is not.
 */
package com.cymevik.taoke.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a goods detail request.
 */
public class GoodDetailBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class; any field change alters
     * that id, and copies written before the change no longer read back.
     */
    public static class ResultBean implements Serializable {
        private String num_iid;
        private String title;
        private String coupon_click_url;
        /**
         * Amounts, prices and times all stay strings, exactly as sent; callers parse them before
         * doing arithmetic.
         */
        private String coupon_money;
        private String coupon_price;
        private String reserve_price;
        private String coupon_time;
        private String month_sales;
        private String provcity;
        private String goods_type;
        private String upgrade_money;
        private String fanli_money;
        private String img_url;
        private String video;
        /**
         * A list of strings, unlike ShopBean's pict_url, which is a single string.
         */
        private List<String> pict_url;
        private List<String> contont;
        private ShopBean shop;

        public String getNum_iid() {
            return num_iid;
        }

        public String getTitle() {
            return title;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public String getCoupon_time() {
            return coupon_time;
        }

        public String getMonth_sales() {
            return month_sales;
        }

        public String getProvcity() {
            return provcity;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getUpgrade_money() {
            return upgrade_money;
        }

        public String getFanli_money() {
            return fanli_money;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getVideo() {
            return video;
        }

        public List<String> getPict_url() {
            return pict_url;
        }

        public List<String> getContont() {
            return contont;
        }

        public ShopBean getShop() {
            return shop;
        }

        /**
         * Also Serializable, since a serialized ResultBean has to carry its shop with it.
         */
        public static class ShopBean implements Serializable {
            private String shop_title;
            private String shop_type;
            private String type;
            private String pict_url;

            public String getShop_title() {
                return shop_title;
            }

            public String getShop_type() {
                return shop_type;
            }

            public String getType() {
                return type;
            }

            public String getPict_url() {
                return pict_url;
            }
        }
    }
}
