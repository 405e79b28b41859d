/*
 * Models the login reply: a string code and message plus one user object with an int id and level
 * and strings for token, phone, p_1, Alipay account, name, nickname and avatar. result stays null
 * when nothing filled it, so code should be checked before reading it.
 */
package com.cymevik.taoke.bean;

/**
 * Reply of the password and the SMS-code login.
 */
public class ResLoginBean {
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
        private int id;
        /**
         * token is plain text with no expiry data, so this class gives no way to tell whether it
         * is still valid.
         */
        private String token;
        private String phone;
        /**
         * level is an int that reads 0 when unset.
         */
        private int level;
        private String p_1;
        private String ali_account;
        private String name;
        private String nick_name;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }

        public int getLevel() {
            return level;
        }

        public String getP_1() {
            return p_1;
        }

        public String getAli_account() {
            return ali_account;
        }

        public String getName() {
            return name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
