/*
 * Carries the home recommendations reply: an int code and a list of entries, each with a banner
 * picture, link URL and name as strings.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the home recommendations.
 */
public class HomeTJBean {
    /**
     * code is an int here, while several other replies hold code as a String, so comparisons
     * differ between classes.
     */
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String banner;
        private String url;
        private String slide_name;

        public String getBanner() {
            return banner;
        }

        public String getUrl() {
            return url;
        }

        public String getSlide_name() {
            return slide_name;
        }
    }
}
