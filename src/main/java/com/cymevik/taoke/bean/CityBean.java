/*
 * Gson model of the city list reply: a code, a message, and cities that each have an id and a
 * name.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * 城市列表.
 */
public class CityBean {

    /**
     * Unlike BrandBean and GoodDetailBean, code is a String here, so callers compare it as text.
     */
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
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
