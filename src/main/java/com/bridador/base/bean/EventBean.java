/*
 * A sticky event payload carrying any object plus two strings; instances are built by the
 * postSticky helpers and read by subscribers.
 */
package com.bridador.base.bean;

/**
 * @Description 页面间传值的粘性事件：object 任意数据，tag 与 flag 两个字符串
 */
public class EventBean {
    private Object object;
    private String tag;
    private String flag;

    /**
     * This constructor leaves object and flag null.
     */
    public EventBean(String tag) {
        this.tag = tag;
    }

    public EventBean(Object object, String tag, String flag) {
        this.object = object;
        this.tag = tag;
        this.flag = flag;
    }

    public Object getObject() {
        return object;
    }

    public String getTag() {
        return tag;
    }

    public String getFlag() {
        return flag;
    }
}
