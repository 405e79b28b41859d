/*
 * Models the all-categories reply: a string code and a list of top categories, each holding its
 * own list of subcategories with id, name and picture URL. The check flag is the only field with a
 * setter, so selection state can be marked on the object itself.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of all categories.
 */
public class HomeClassBean {
    private String code;
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String category_name;
        /**
         * A freshly built object reads false here until setCheck is called.
         */
        private boolean check;
        private List<SubclassBean> subclass;

        public String getCategory_name() {
            return category_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<SubclassBean> getSubclass() {
            return subclass;
        }

        public static class SubclassBean {
            private int id;
            private String category_name;
            private String pict_url;

            public int getId() {
                return id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getPict_url() {
                return pict_url;
            }
        }
    }
}
