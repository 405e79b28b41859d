/*
 * Holds a reply of account records: a string code and message plus entries, each with a title,
 * amount and add time as strings.
 */
package com.cymevik.taoke.bean;

import java.util.List;

public class ResAccountRecordBean {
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
         * money is a string, so any sign or number format passes through unchanged.
         */
        private String money;
        private String add_time;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
