/*
 * Carries a string code and message and one result object with the balance as a double and the
 * estimate and month figures as strings.
 */
package com.cymevik.taoke.bean;

/**
 * Reply of the balance and earnings figures.
 */
public class MySyBean {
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
         * The only numeric figure. It reads 0.0 when unset, while the string fields read null, so
         * a missing balance looks like a zero balance.
         */
        private double balance;
        private String today_estimate;
        private String yestoday_estimate;
        private String month;
        private String last_month;

        public double getBalance() {
            return balance;
        }

        public String getToday_estimate() {
            return today_estimate;
        }

        public String getYestoday_estimate() {
            return yestoday_estimate;
        }

        public String getMonth() {
            return month;
        }

        public String getLast_month() {
            return last_month;
        }
    }
}
