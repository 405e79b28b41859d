/*
 * Holds a reply whose result carries appid, partnerid, prepayid, package, noncestr, timestamp and
 * sign, which the caller reads through the getters. code and msg are Strings.
 */
package com.cymevik.taoke.bean;

import com.google.gson.annotations.SerializedName;

public class ResWxPayBean {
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
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and this annotation binds it
         * to the JSON key "package".
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * The only numeric field of the result, a long; the other six stay Strings.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
