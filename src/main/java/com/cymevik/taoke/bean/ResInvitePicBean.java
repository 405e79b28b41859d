package com.cymevik.taoke.bean;

/**
 * Reply of getInvitePic: the result is the picture URL of the user's invite poster.
 */
public class ResInvitePicBean {
    private String code;
    private String msg;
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
