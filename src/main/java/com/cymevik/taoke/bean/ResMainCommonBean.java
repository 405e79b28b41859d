/*
 * Models a category page: a string code and message plus one result with a header image and a list
 * of items, each with a thirdid, title, image and introduction. Both the result and each item use
 * the field name img, at different levels.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * A category page of the main tab: header picture and its items.
 */
public class ResMainCommonBean {
    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String img;
        private List<DataBean> data;

        public String getImg() {
            return img;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * thirdid is kept as text and used as given, and this class does not check it.
             */
            private String thirdid;
            private String title;
            private String img;
            private String introduction;

            public String getThirdid() {
                return thirdid;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
