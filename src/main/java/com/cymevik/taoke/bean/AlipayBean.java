package com.cymevik.taoke.bean;

/**
 * Reply of binding the Alipay payout account.
 */
public class AlipayBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
