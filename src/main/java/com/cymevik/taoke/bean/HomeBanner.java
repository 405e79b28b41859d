package com.cymevik.taoke.bean;

import java.util.List;

/**
 * 首页轮播图: type "1" a web page, "2" a goods search, "3" a screen of the app named by url.
 */
public class HomeBanner {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
