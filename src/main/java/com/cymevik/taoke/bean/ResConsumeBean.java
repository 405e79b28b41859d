package com.cymevik.taoke.bean;

/**
 * Reply of the "consume" check: result 2 means buying spends mall vouchers.
 */
public class ResConsumeBean {
    private String code;
    private String msg;
    private int result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }
}
