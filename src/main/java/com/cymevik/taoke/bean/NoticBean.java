/*
 * Holds the notice reply: an int code and one result with an int type and a list of notice
 * strings.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the home notice.
 */
public class NoticBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Reads 0 when unset, which can't be told apart from a real type 0.
         */
        private int type;
        private List<String> data;

        public int getType() {
            return type;
        }

        public List<String> getData() {
            return data;
        }
    }
}
