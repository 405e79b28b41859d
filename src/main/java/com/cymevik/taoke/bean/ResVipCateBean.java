/*
 * Holds a two-level reply. Each ResultBean is a titled category holding a list of ListBean
 * entries, and each entry has its own title, image and url. code stays a String, as in the other
 * replies of this kind.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * 会员特权分类: each category with its partner entries; an entry's url is the partner page.
 */
public class ResVipCateBean {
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
        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry inside a category. Its title names the entry, not the category that shares the
         * field name.
         */
        public static class ListBean {
            private String title;
            private String img;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
