/*
 * Holds a string code, a message and a single result string.
 */
package com.cymevik.taoke.bean;

public class ResCardOrderBean {
    private String code;
    private String msg;
    /** the order id */
    private String result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}
