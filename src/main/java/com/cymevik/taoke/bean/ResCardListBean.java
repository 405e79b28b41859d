/*
 * Carries a list of cards: a string code and message plus entries with an int id, title, image and
 * price string.
 */
package com.cymevik.taoke.bean;

import java.util.List;

public class ResCardListBean {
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
         * id is an int that reads 0 when unset, which can't be told apart from a real id of 0.
         */
        private int id;
        private String title;
        private String img;
        private String money;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getMoney() {
            return money;
        }
    }
}
