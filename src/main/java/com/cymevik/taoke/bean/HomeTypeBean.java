/*
 * Models the home categories reply: an int code, a message and a list of categories with id, name,
 * picture URL and a selection flag. Only the flag can change after creation.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the home categories.
 */
public class HomeTypeBean {
    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String category_name;
        private String pict_url;
        /**
         * Starts false and changes only through setIsSelect. Its getter is isIsSelect, built from
         * the full field name.
         */
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getPict_url() {
            return pict_url;
        }

        public boolean isIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
