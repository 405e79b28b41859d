/*
 * Gson model of the brand-hall reply. It holds a status code, a message and a list of brands, each
 * with its name and its goods as ItemBean entries carrying an id, a short title, a picture and two
 * prices.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Brand hall: brands with their goods.
 */
public class BrandBean {
    private int code;
    private String msg;
    /**
     * Stays null when the reply has no result key, because Gson leaves absent fields unset.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String brandname;
        private List<ItemBean> item;

        public String getBrandname() {
            return brandname;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * Both prices stay strings, exactly as the reply sent them; callers must parse them before
         * comparing or computing.
         */
        public static class ItemBean {
            private String itemid;
            private String itemshorttitle;
            private String itempic;
            private String itemprice;
            private String itemendprice;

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
        }
    }
}
