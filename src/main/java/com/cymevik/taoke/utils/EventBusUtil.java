package com.cymevik.taoke.utils;

/** An EventBus message naming what happened (EventWhatId). */
public class EventBusUtil {
    private final int what;

    public EventBusUtil(int what) {
        this.what = what;
    }
}
