package com.cymevik.taoke.bean;

/**
 * Reply of a callback-call request: code 1 when the call is placed, with its order id.
 */
public class CallBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderid;

        public String getOrderid() {
            return orderid;
        }
    }
}
