/*
 * Holds the hot search words reply. code is an int, and result is a list of ResultBean whose only
 * field is the word's name; there is no msg field.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the hot search words.
 */
public class SearchLikeBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
