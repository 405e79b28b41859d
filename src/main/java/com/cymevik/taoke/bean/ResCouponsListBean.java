/*
 * Holds a string code, a message and a list of coupons, each with face value, name, coupon name
 * and end time as strings.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of getCouponsList: one page of the user's coupons.
 */
public class ResCouponsListBean {
    private String code;
    private String msg;
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String face_val;
        private String name;
        private String coupon_name;
        /**
         * end_time is text, so expiry checks need parsing, and the class never compares it with
         * the current time.
         */
        private String end_time;

        public String getFace_val() {
            return face_val;
        }

        public String getName() {
            return name;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
