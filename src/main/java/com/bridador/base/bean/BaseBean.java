/*
 * Common reply fields code and msg, filled by Gson; there are no setters.
 */
package com.bridador.base.bean;

/**
 * @Description 接口返回的公共字段
 */
public class BaseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
