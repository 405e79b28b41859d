/*
 * A plain ViewPager subclass with the two standard constructors and no behavior of its own, so it
 * can be created in code or from XML.
 */
package com.cymevik.taoke.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager used by the share screen's tabs.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
