/*
 * Holds the avatar upload reply: code is a String, and result is a single object whose avatar
 * field carries the URL of the newly stored image.
 */
package com.cymevik.taoke.bean;

/**
 * Reply of the avatar upload: the new avatar URL.
 */
public class ResUpImageBean {
    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
