/*
 * Holds a string code and message and a list of items with thirdid, title and image strings: the
 * same fields as an item of the category page reply, without the introduction.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Recommended privileges of the main tab.
 */
public class ResMainRecommendBean {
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
        /**
         * thirdid is text, so matching it against another reply's thirdid is a string comparison.
         */
        private String thirdid;
        private String title;
        private String img;

        public String getThirdid() {
            return thirdid;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
