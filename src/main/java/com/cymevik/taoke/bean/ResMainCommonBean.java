package com.cymevik.taoke.bean;

import java.util.List;

/**
 * 二级分类: the header picture and the entries of a category; an entry's thirdid is the page it
 * opens.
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
            private String id;
            private String title;
            private String img;
            private String introduction;
            private String thirdid;

            public String getId() {
                return id;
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

            public String getThirdid() {
                return thirdid;
            }
        }
    }
}
