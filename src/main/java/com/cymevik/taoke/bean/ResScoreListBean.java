/*
 * Holds the points mall goods list: code is a String, and result has one ResultBean per good with
 * its picture URL and its int integral value.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of getScoreList: the goods of the points mall.
 */
public class ResScoreListBean {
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
        /**
         * An int, unlike the String ids such as fid and num_iid used by the other replies.
         */
        private int id;
        private String name;
        private String pic_url;
        private int integral;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
