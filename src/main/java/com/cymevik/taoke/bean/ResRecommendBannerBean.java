/*
 * Holds a string code and message and a list of banners, each with picture, type, URL and name as
 * strings.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Banner pictures: type "7" opens a privilege page, "6" the VIP page.
 */
public class ResRecommendBannerBean {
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
        private String banner;
        /**
         * type is a String, so matching it uses text such as "7", not the int 7.
         */
        private String type;
        private String url;
        private String name;

        public String getBanner() {
            return banner;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
