/*
 * Holds one page of recommended goods. code is an int here, unlike the String code of the category
 * reply. Each ResultBean keeps its five fields as Strings as sent, so amounts must be parsed
 * before any arithmetic.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * One page of recommended goods; page is the page to ask for next.
 */
public class ResRecommendListBean {
    private int code;
    private String msg;
    private int page;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String num_iid;
        private String d_title;
        private String pict_url;
        /**
         * Kept as a String like coupon_money; parse it before comparing or adding amounts.
         */
        private String zk_final_price;
        private String coupon_money;

        public String getNum_iid() {
            return num_iid;
        }

        public String getD_title() {
            return d_title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getCoupon_money() {
            return coupon_money;
        }
    }
}
