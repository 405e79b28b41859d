/*
 * Binds the status image and privilege text of AppVipInviteActivity, from its window or from a
 * supplied root view. Unbind sets both fields to null, and it may be called only once.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppVipInviteActivity_ViewBinding implements Unbinder {
    private AppVipInviteActivity target;

    @UiThread
    public AppVipInviteActivity_ViewBinding(AppVipInviteActivity target) {
        // The decor view is the window root, so ids anywhere in the layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppVipInviteActivity_ViewBinding(AppVipInviteActivity target, View source) {
        this.target = target;

        // Missing ids or wrong view types stop binding with an error naming the field.
        target.sVipStatus = Utils.findRequiredViewAsType(source, R.id.sVipStatus, "field 'sVipStatus'", ImageView.class);
        target.sVipPrivilege = Utils.findRequiredViewAsType(source, R.id.sVipPrivilege, "field 'sVipPrivilege'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppVipInviteActivity target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sVipStatus = null;
        target.sVipPrivilege = null;
    }
}
