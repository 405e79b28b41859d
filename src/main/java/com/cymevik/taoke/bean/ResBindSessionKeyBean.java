package com.cymevik.taoke.bean;

/**
 * Reply of binding the Taobao access token to the account ("session_key").
 */
public class ResBindSessionKeyBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
