/*
 * Holds a string code and a result whose only field is the prize name.
 */
package com.cymevik.taoke.bean;

/**
 * 抽奖结果: the prize the server drew.
 */
public class ResLotteryBean {
    private String code;
    /**
     * Null when unset.
     */
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
