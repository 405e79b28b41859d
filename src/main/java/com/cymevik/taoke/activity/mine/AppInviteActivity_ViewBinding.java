package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

/**
 * Binds the invite poster ImageView to AppInviteActivity.sInvitePic, and nulls it again in unbind.
 */
public class AppInviteActivity_ViewBinding implements Unbinder {
    private AppInviteActivity target;

    @UiThread
    public AppInviteActivity_ViewBinding(AppInviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws if sInvitePic is missing or is not an ImageView.
     */
    @UiThread
    public AppInviteActivity_ViewBinding(AppInviteActivity target, View source) {
        this.target = target;

        target.sInvitePic = Utils.findRequiredViewAsType(source, R.id.sInvitePic, "field 'sInvitePic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken and cleared before the field, so a second unbind throws.
        AppInviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sInvitePic = null;
    }
}
