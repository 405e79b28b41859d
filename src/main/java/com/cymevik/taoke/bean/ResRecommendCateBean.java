/*
 * Holds the category reply that AppMainFragment reads: code is a String, compared with
 * equals("200"), and each ResultBean becomes one more page of the main tab, between the recommend
 * page and the VIP page.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Service categories of the main tab; type says what a tap opens.
 */
public class ResRecommendCateBean {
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
        private String type;
        private String title;
        /**
         * AppMainFragment passes fid to the page it builds for this category.
         */
        private String fid;
        /**
         * Only "1" picks AppMainCommon1Fragment (the list page); any other value, null included,
         * gives AppMainCommonFragment.
         */
        private String listtype;
        private String thirdid;
        private String sign;
        private String img;
        private String introduction;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getFid() {
            return fid;
        }

        public String getListtype() {
            return listtype;
        }

        public String getThirdid() {
            return thirdid;
        }

        public String getSign() {
            return sign;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
