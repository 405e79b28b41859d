package com.cymevik.taoke.bean;

/**
 * Plain reply of the app's own requests (code and msg); not com.bridador.base.bean.BaseBean.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode2() {
        return code;
    }

    public String getMsg2() {
        return msg;
    }
}
