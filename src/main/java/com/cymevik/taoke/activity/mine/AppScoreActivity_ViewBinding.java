package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

/**
 * Binds the points mall's back frame, title, toolbar, records link and grid to AppScoreActivity's
 * fields, and nulls them in unbind.
 */
public class AppScoreActivity_ViewBinding implements Unbinder {
    private AppScoreActivity target;

    @UiThread
    public AppScoreActivity_ViewBinding(AppScoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing under source or its view has another type, so a
     * layout that lacks any one of the five fails at bind time.
     */
    @UiThread
    public AppScoreActivity_ViewBinding(AppScoreActivity target, View source) {
        this.target = target;

        target.sBack = Utils.findRequiredViewAsType(source, R.id.sBack, "field 'sBack'", FrameLayout.class);
        target.sTitle = Utils.findRequiredViewAsType(source, R.id.sTitle, "field 'sTitle'", TextView.class);
        target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
        target.sRecord = Utils.findRequiredViewAsType(source, R.id.sRecord, "field 'sRecord'", TextView.class);
        // The id sList is bound to a GridView here, unlike the ListView with the same id on the
        // coupons screen.
        target.sList = Utils.findRequiredViewAsType(source, R.id.sList, "field 'sList'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        AppScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so its click handlers must not run once
        // the views are unbound.
        target.sBack = null;
        target.sTitle = null;
        target.sToolbar = null;
        target.sRecord = null;
        target.sList = null;
    }
}
