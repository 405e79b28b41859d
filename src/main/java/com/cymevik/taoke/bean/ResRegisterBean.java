package com.cymevik.taoke.bean;

/**
 * Reply of register and forgetPassword.
 */
public class ResRegisterBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
