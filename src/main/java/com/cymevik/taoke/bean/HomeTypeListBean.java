package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of a goods search list.
 */
public class HomeTypeListBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String num_iid;
        private String goods_type;

        public String getTitle() {
            return title;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public String getGoods_type() {
            return goods_type;
        }
    }
}
