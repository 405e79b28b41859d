/*
 * Models the home goods reply, where the goods sit one level deeper than in the other list
 * replies: code, then a result object, then its products list. Each product carries id, short
 * title, picture, original and final price, coupon amount, sales and goods type, all as strings,
 * so any arithmetic needs parsing first.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the home goods list.
 */
public class HomeGoodsBean {
    private String code;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Reaching products takes getResult().getProducts(), and either step reads null when that
         * part was never filled.
         */
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean {
            private String itemid;
            private String itemshorttitle;
            private String itempic;
            private String itemprice;
            /**
             * The two prices and couponmoney are separate strings, and nothing here relates them.
             */
            private String itemendprice;
            private String couponmoney;
            private String itemsale;
            private String goods_type;

            public String getItemid() {
                return itemid;
            }

            public String getItemshorttitle() {
                return itemshorttitle;
            }

            public String getItempic() {
                return itempic;
            }

            public String getItemprice() {
                return itemprice;
            }

            public String getItemendprice() {
                return itemendprice;
            }

            public String getCouponmoney() {
                return couponmoney;
            }

            public String getItemsale() {
                return itemsale;
            }

            public String getGoods_type() {
                return goods_type;
            }
        }
    }
}
