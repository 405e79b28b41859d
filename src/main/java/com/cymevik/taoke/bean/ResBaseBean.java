package com.cymevik.taoke.bean;

/**
 * A reply that carries only its code and message.
 */
public class ResBaseBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
