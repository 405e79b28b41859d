package com.cymevik.taoke.bean;

/**
 * 通话账户: whether the phone may place callback calls, and its minutes left.
 */
public class ResPhoneAccountBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
