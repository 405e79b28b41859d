/*
 * Wires AppMainRecommendFragment's five views from source by id, each cast to its declared widget
 * type: two CustomGridViews, the XBanner, the SmartRefreshLayout and the CustomListView. unbind
 * nulls the same five fields and drops the target, so any later unbind throws.
 */
package com.cymevik.taoke.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.banner.XBanner;
import com.bridador.base.widget.CustomGridView;
import com.bridador.base.widget.CustomListView;
import com.cymevik.taoke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppMainRecommendFragment_ViewBinding implements Unbinder {

    private AppMainRecommendFragment target;

    @UiThread
    public AppMainRecommendFragment_ViewBinding(AppMainRecommendFragment target, View source) {

        this.target = target;

        // Each lookup is required, so ButterKnife throws if the layout lacks one of these five ids
        // or holds a view of another type under it.
        target.sCateList = Utils.findRequiredViewAsType(source, R.id.sCateList, "field 'sCateList'", CustomGridView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
        target.sRecommendList = Utils.findRequiredViewAsType(source, R.id.sRecommendList, "field 'sRecommendList'", CustomGridView.class);
        target.sRefresh = Utils.findRequiredViewAsType(source, R.id.sRefresh, "field 'sRefresh'", SmartRefreshLayout.class);
        target.sRecommend = Utils.findRequiredViewAsType(source, R.id.sRecommend, "field 'sRecommend'", CustomListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        AppMainRecommendFragment target = this.target;

        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        } else {

            // target is cleared before the fields, so the null check above catches any later call.
            this.target = null;

            target.sCateList = null;
            target.mBanner = null;
            target.sRecommendList = null;
            target.sRefresh = null;
            target.sRecommend = null;
        }
    }
}
