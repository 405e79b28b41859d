package com.cymevik.taoke.bean;

/**
 * One cell of the home category grid: its name and picture.
 */
public class HomeGridInfo {
    private String title;
    private String url;

    public HomeGridInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
