package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the liked goods list.
 */
public class GoodLikeListBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
    }
}
