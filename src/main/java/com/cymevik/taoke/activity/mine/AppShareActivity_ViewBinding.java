/*
 * Binds the tab layout and custom view pager of AppShareActivity, from its window or from a given
 * root view. Unbind sets both fields to null so the activity stops holding them, and it may run
 * only once.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;
import com.cymevik.taoke.view.CustomViewPager;

public class AppShareActivity_ViewBinding implements Unbinder {
    private AppShareActivity target;

    @UiThread
    public AppShareActivity_ViewBinding(AppShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppShareActivity_ViewBinding(AppShareActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field if the id is absent or the view is not of the
        // requested type.
        target.sTabLayout = Utils.findRequiredViewAsType(source, R.id.sTabLayout, "field 'sTabLayout'", TabLayout.class);
        target.sViewPager = Utils.findRequiredViewAsType(source, R.id.sViewPager, "field 'sViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppShareActivity target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sTabLayout = null;
        target.sViewPager = null;
    }
}
