/*
 * Gson model of one page of shared posts: a code, a message and a result that holds the posts.
 * Each post has its text, a time string, a pict list of goods (id, title, picture, price) and an
 * images list of strings.
 */
package com.cymevik.taoke.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of shared posts ("每日爆款" with goods, "宣传素材" with pictures).
 */
public class CircleListBean {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Holds the posts of this page in reply order; it is null if the reply leaves out data.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String content;
            private String add_time;
            private List<PictBean> pict;
            private ArrayList<String> images;

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public List<PictBean> getPict() {
                return pict;
            }

            public ArrayList<String> getImages() {
                return images;
            }

            public static class PictBean {
                private String num_iid;
                private String title;
                private String pict_url;
                private String price;

                public String getNum_iid() {
                    return num_iid;
                }

                public String getTitle() {
                    return title;
                }

                public String getPict_url() {
                    return pict_url;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
