/*
 * Passes each new vertical scroll position from onScrollChanged to one registered listener, after
 * the ScrollView has done its own handling.
 */
package com.cymevik.taoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll offset.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListenter {
        void onScrollY(int scrollY);
    }

    private OnScrollListenter listenter;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListenter(OnScrollListenter listenter) {
        this.listenter = listenter;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listenter != null) {
            // Only the new top offset t is passed on, in pixels; the horizontal and old positions
            // are dropped.
            listenter.onScrollY(t);
        }
    }
}
