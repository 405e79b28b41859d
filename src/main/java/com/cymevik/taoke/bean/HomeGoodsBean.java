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
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean {
            private String itemid;
            private String itemshorttitle;

            public String getItemid() {
                return itemid;
            }

            public String getItemshorttitle() {
                return itemshorttitle;
            }
        }
    }
}
