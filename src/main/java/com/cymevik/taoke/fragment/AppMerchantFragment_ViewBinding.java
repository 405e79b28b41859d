/*
 * Connects the fields of an AppMerchantFragment to the views of its inflated layout, and later
 * disconnects them. The constructor finds each view under the given root by id and stores it on
 * the fragment. unbind then clears those fields and the stored fragment. The pair is meant to be
 * called once each, in that order, on the UI thread.
 */
package com.cymevik.taoke.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cymevik.taoke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppMerchantFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were filled. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private AppMerchantFragment target;

    @UiThread
    public AppMerchantFragment_ViewBinding(AppMerchantFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, fails here with an
        // exception naming the quoted field. The layout must therefore contain all twelve ids.
        target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
        target.sTabLayout = Utils.findRequiredViewAsType(source, R.id.sTabLayout, "field 'sTabLayout'", TabLayout.class);
        target.sNested = Utils.findRequiredViewAsType(source, R.id.sNested, "field 'sNested'", NestedScrollView.class);
        target.sRecycler = Utils.findRequiredViewAsType(source, R.id.sRecycler, "field 'sRecycler'", RecyclerView.class);
        target.sDateLayout = Utils.findRequiredViewAsType(source, R.id.sDateLayout, "field 'sDateLayout'", CoordinatorLayout.class);
        target.sReLoad = Utils.findRequiredViewAsType(source, R.id.sReLoad, "field 'sReLoad'", TextView.class);
        target.sFailLayout = Utils.findRequiredViewAsType(source, R.id.sFailLayout, "field 'sFailLayout'", LinearLayout.class);
        target.sCity = Utils.findRequiredViewAsType(source, R.id.sCity, "field 'sCity'", TextView.class);
        target.sCityLayout = Utils.findRequiredViewAsType(source, R.id.sCityLayout, "field 'sCityLayout'", LinearLayout.class);
        target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sRefreshLayout, "field 'sRefreshLayout'", SmartRefreshLayout.class);
        target.sBanner = Utils.findRequiredViewAsType(source, R.id.sBanner, "field 'sBanner'", ConvenientBanner.class);
        target.sNoData = Utils.findRequiredViewAsType(source, R.id.sNoData, "field 'sNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMerchantFragment target = this.target;
        // A null target means unbind already ran, so a second call fails instead of doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means the fragment no longer points at its old view
        // hierarchy. The fragment must not use these fields after this point.
        target.sToolbar = null;
        target.sTabLayout = null;
        target.sNested = null;
        target.sRecycler = null;
        target.sDateLayout = null;
        target.sReLoad = null;
        target.sFailLayout = null;
        target.sCity = null;
        target.sCityLayout = null;
        target.sRefreshLayout = null;
        target.sBanner = null;
        target.sNoData = null;
    }
}
