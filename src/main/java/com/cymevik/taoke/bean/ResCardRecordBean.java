/*
 * Holds card purchase records: a string code and message plus entries with title, face value, add
 * time, amount and status, all as strings.
 */
package com.cymevik.taoke.bean;

import java.util.List;

public class ResCardRecordBean {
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
        /**
         * face_val and money are separate strings, and no code here links a card's face value to
         * the amount.
         */
        private String face_val;
        private String add_time;
        private String money;
        private String status;

        public String getTitle() {
            return title;
        }

        public String getFace_val() {
            return face_val;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }
    }
}
