/*
 * Holds the user information reply, with an int code and one ResultBean. There is no msg field, so
 * a failure can only be told by code.
 */
package com.cymevik.taoke.bean;

/**
 * Reply of the user information.
 */
public class UserMessageBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Overlaps ResUserInfoBean's result in phone, nick_name, avatar and ali_account, but lacks the
     * voucher fields.
     */
    public static class ResultBean {
        private String ali_account;
        private String nick_name;
        private String phone;
        private String avatar;
        /**
         * level and people are the only int fields of the result; the rest stay Strings as sent.
         */
        private int level;
        private String p_1;
        private String grade_name;
        private int people;

        public String getAli_account() {
            return ali_account;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getLevel() {
            return level;
        }

        public String getP_1() {
            return p_1;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public int getPeople() {
            return people;
        }
    }
}
