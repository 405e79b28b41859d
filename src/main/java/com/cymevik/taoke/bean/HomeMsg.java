/*
 * Holds a string code, a message and a list of articles, each with title, video URL, creation time
 * and thumbnail as strings.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the article/message list (and of a withdrawal, which reads only code and msg).
 */
public class HomeMsg {
    private String code;
    private String msg;
    /**
     * Stays null until filled, so a reader that uses only code and msg never needs it.
     */
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String video_url;
        private String createtime;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
