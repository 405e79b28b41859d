/*
 * Binds and releases AppMainCommon1Fragment's sCateList: the constructor finds the view in source
 * by id and casts it to CustomListView, and unbind clears it again.
 */
package com.cymevik.taoke.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.CustomListView;
import com.cymevik.taoke.R;

public class AppMainCommon1Fragment_ViewBinding implements Unbinder {

    private AppMainCommon1Fragment target;

    @UiThread
    public AppMainCommon1Fragment_ViewBinding(AppMainCommon1Fragment target, View source) {

        this.target = target;

        target.sCateList = Utils.findRequiredViewAsType(source, R.id.sCateList, "field 'sCateList'", CustomListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        AppMainCommon1Fragment target = this.target;

        // A second unbind finds target already null and throws, instead of clearing the fields
        // twice.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        } else {

            this.target = null;

            target.sCateList = null;
        }
    }
}
