/*
 * Binds the single list field of AppMerchantItemFragment to the view with its id, and clears it
 * again in unbind. Calling unbind twice throws, because the first call sets the stored fragment to
 * null.
 */
package com.cymevik.taoke.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.CustomListView;
import com.cymevik.taoke.R;

public class AppMerchantItemFragment_ViewBinding implements Unbinder {
    private AppMerchantItemFragment target;

    @UiThread
    public AppMerchantItemFragment_ViewBinding(AppMerchantItemFragment target, View source) {
        this.target = target;

        // Fails with an exception if the layout lacks this id or if the view is not a
        // CustomListView.
        target.sItemList = Utils.findRequiredViewAsType(source, R.id.sItemList, "field 'sItemList'", CustomListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMerchantItemFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sItemList = null;
    }
}
