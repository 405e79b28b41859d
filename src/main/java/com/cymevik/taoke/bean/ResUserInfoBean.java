package com.cymevik.taoke.bean;

/**
 * Reply of the user information (RxJavaApi userInfo): balances, payout account and profile.
 */
public class ResUserInfoBean {
    private String code;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String voucher;
        private String buyvoucher;
        private String ali_account;
        private String avatar;
        private String nick_name;
        private String phone;

        public String getVoucher() {
            return voucher;
        }

        public String getBuyvoucher() {
            return buyvoucher;
        }

        public String getAli_account() {
            return ali_account;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
