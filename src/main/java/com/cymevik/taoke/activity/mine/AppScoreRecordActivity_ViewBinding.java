/*
 * Binds the score record screen's back button, title, toolbar, record list and refresh layout into
 * fields of AppScoreRecordActivity, and clears them again in unbind. The one-argument constructor
 * searches the activity's whole window, while the two-argument one searches a given root view.
 * Unbind may be called only once per binding.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppScoreRecordActivity_ViewBinding implements Unbinder {
    private AppScoreRecordActivity target;

    @UiThread
    public AppScoreRecordActivity_ViewBinding(AppScoreRecordActivity target) {
        // The decor view is the root of the window, so every id in the activity layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppScoreRecordActivity_ViewBinding(AppScoreRecordActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted text names the
        // field in the error raised otherwise.
        target.sBack = Utils.findRequiredViewAsType(source, R.id.sBack, "field 'sBack'", FrameLayout.class);
        target.sTitle = Utils.findRequiredViewAsType(source, R.id.sTitle, "field 'sTitle'", TextView.class);
        target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
        target.sRecordList = Utils.findRequiredViewAsType(source, R.id.sRecordList, "field 'sRecordList'", ListView.class);
        target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sRefreshLayout, "field 'sRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppScoreRecordActivity target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sBack = null;
        target.sTitle = null;
        target.sToolbar = null;
        target.sRecordList = null;
        target.sRefreshLayout = null;
    }
}
