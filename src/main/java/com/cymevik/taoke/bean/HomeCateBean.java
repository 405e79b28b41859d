/*
 * Wraps the home entries reply, which has no status code, only a list of entries, each naming a
 * picture, link URL and type.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the home entries.
 */
public class HomeCateBean {
    /**
     * Stays null unless reflection fills it, since no setter or constructor assigns it.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String pic;
        private String url;
        private String type;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
