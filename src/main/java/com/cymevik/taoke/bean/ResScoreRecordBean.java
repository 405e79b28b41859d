package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of getScoreRecord: one page of the user's points records.
 */
public class ResScoreRecordBean {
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
        private String title;
        /** Points added (positive) or spent (negative). */
        private int score;
        private String add_time;

        public String getTitle() {
            return title;
        }

        public int getScore() {
            return score;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
