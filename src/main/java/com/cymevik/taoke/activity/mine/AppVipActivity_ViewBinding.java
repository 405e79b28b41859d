/*
 * Binds the two VIP entries, the back button and the toolbar of AppVipActivity, from its window or
 * from a supplied root view. Unbind clears all four fields. The binding keeps its target only
 * until unbind, which fails if called a second time.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.AppSystemItem;
import com.cymevik.taoke.R;

public class AppVipActivity_ViewBinding implements Unbinder {
    private AppVipActivity target;

    @UiThread
    public AppVipActivity_ViewBinding(AppVipActivity target) {
        // Using the decor view lets lookups reach every view in the activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppVipActivity_ViewBinding(AppVipActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name if the id is missing or the view
        // has another type.
        target.sVIP1 = Utils.findRequiredViewAsType(source, R.id.sVIP1, "field 'sVIP1'", AppSystemItem.class);
        target.sVIP2 = Utils.findRequiredViewAsType(source, R.id.sVIP2, "field 'sVIP2'", AppSystemItem.class);
        target.sBack = Utils.findRequiredViewAsType(source, R.id.sBack, "field 'sBack'", FrameLayout.class);
        target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppVipActivity target = this.target;
        // Target is copied and checked first, so a repeated unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sVIP1 = null;
        target.sVIP2 = null;
        target.sBack = null;
        target.sToolbar = null;
    }
}
