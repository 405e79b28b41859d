package com.cymevik.taoke.bean;

/**
 * Reply of a callback-call request: code 1 when the call is placed, with its order id.
 */
public class CallBean {
    private DataBean data;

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
