/*
 * Holds an int code, a message and one data string from the payment order reply.
 */
package com.cymevik.taoke.bean;

public class ResAliPayBean {
    private int code;
    private String msg;
    /** the order string handed to PayTask.payV2 */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
