package com.cymevik.taoke.bean;

/**
 * One query parameter of a link to be signed.
 */
public class AttrBean {
    private String attr;
    private String value;

    public AttrBean(String attr, String value) {
        this.attr = attr;
        this.value = value;
    }

    public String getAttr() {
        return attr;
    }

    public String getValue() {
        return value;
    }
}
