/*
 * Holds the user info reply: code is a String, and result is one object with phone, nick_name,
 * avatar, ali_account, voucher and buyvoucher, all kept as Strings as sent.
 */
package com.cymevik.taoke.bean;

/**
 * Reply of the user info request (App/Main/show).
 */
public class ResUserInfoBean {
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

    /**
     * Shares phone, nick_name, avatar and ali_account with UserMessageBean's result, but carries
     * the voucher fields instead of level and grade data.
     */
    public static class ResultBean {
        private String phone;
        private String nick_name;
        private String avatar;
        private String ali_account;
        private String voucher;
        private String buyvoucher;

        public String getPhone() {
            return phone;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAli_account() {
            return ali_account;
        }

        public String getVoucher() {
            return voucher;
        }

        public String getBuyvoucher() {
            return buyvoucher;
        }
    }
}
