/*
 * Adds nothing to the support TabLayout except the two constructors needed to create it in code
 * and from XML.
 */
package com.cymevik.taoke.view.TabLy;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Category tab strip of the home page.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
