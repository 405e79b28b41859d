/*
 * Holds the VIP page reply: code is a String, and result is one object with three String links.
 */
package com.cymevik.taoke.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Jump links of the VIP page: 365 privileges, car service and fuel.
 */
public class ResVipUrlBean {
    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The JSON key "365" cannot be a Java field name because it starts with a digit, so the
         * field is called _$365 and this annotation maps the key to it.
         */
        @SerializedName("365")
        private String _$365;
        private String car;
        private String oil;

        public String get_$365() {
            return _$365;
        }

        public String getCar() {
            return car;
        }

        public String getOil() {
            return oil;
        }
    }
}
