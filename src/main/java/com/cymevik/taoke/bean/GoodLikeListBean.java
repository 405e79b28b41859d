/*
 * Holds a reply made of an int status code and a list of liked goods, each with title, picture
 * URL, coupon price and monthly sales as strings. No setter or constructor assigns the private
 * fields, so only reflection fills them; otherwise they read null or 0.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the liked goods list.
 */
public class GoodLikeListBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String pict_url;
        private String coupon_price;
        private String month_sales;

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getMonth_sales() {
            return month_sales;
        }
    }
}
