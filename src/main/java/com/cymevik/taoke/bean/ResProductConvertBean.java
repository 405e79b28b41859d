/*
 * Holds only a string code and message, with no result.
 */
package com.cymevik.taoke.bean;

/**
 * Reply of productConvert (points redemption).
 */
public class ResProductConvertBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
