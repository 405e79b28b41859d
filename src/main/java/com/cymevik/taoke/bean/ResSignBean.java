/*
 * Holds the sign-in reply. result is a single object, not a list: it carries day as an int and
 * reward, a list with one RewardBean per day.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Daily sign-in: days signed in a row and the reward of each day.
 */
public class ResSignBean {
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
        private int day;
        private List<RewardBean> reward;

        public int getDay() {
            return day;
        }

        public List<RewardBean> getReward() {
            return reward;
        }

        public static class RewardBean {
            /**
             * Kept as a String as sent; parse it before any arithmetic.
             */
            private String nmoney;

            public String getNmoney() {
                return nmoney;
            }
        }
    }
}
