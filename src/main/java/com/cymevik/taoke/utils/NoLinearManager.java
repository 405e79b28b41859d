package com.cymevik.taoke.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** A vertical list that does not scroll by itself (it sits inside a scrolling page). */
public class NoLinearManager extends LinearLayoutManager {

    public NoLinearManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
