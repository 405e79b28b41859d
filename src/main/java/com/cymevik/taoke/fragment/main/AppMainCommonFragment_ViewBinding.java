/*
 * Binds AppMainCommonFragment's two views, which it finds by id in source: sTopImg as an ImageView
 * and sCateList as a CustomGridView. unbind nulls both fields and drops the target.
 */
package com.cymevik.taoke.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.CustomGridView;
import com.cymevik.taoke.R;

public class AppMainCommonFragment_ViewBinding implements Unbinder {

    private AppMainCommonFragment target;

    @UiThread
    public AppMainCommonFragment_ViewBinding(AppMainCommonFragment target, View source) {

        this.target = target;

        target.sTopImg = Utils.findRequiredViewAsType(source, R.id.sTopImg, "field 'sTopImg'", ImageView.class);
        target.sCateList = Utils.findRequiredViewAsType(source, R.id.sCateList, "field 'sCateList'", CustomGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        AppMainCommonFragment target = this.target;

        // A second call to unbind throws IllegalStateException, because the first call already set
        // target to null.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        } else {

            this.target = null;

            target.sTopImg = null;
            target.sCateList = null;
        }
    }
}
