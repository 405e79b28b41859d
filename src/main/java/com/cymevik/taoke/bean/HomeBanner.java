/*
 * Carries the banner list reply: an int code and banner entries, each with type, link URL, name
 * and picture as strings.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the banner list.
 */
public class HomeBanner {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * type is a String, so any comparison against it is by text, and an unset value reads
         * null.
         */
        private String type;
        private String url;
        private String slide_name;
        private String pic;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getSlide_name() {
            return slide_name;
        }

        public String getPic() {
            return pic;
        }
    }
}
