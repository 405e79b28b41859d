/*
 * Gson model of the good-things list. Only the result entries, each a name and a picture, are
 * read, and Gson skips any other reply keys.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the good-things list.
 */
public class GGoodBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
