/*
 * Butter Knife view binding for SearchTBResultActivity. The constructor finds each required view
 * by id under a source view and assigns it to the activity's fields, checking the type where one
 * is declared. It attaches debouncing click listeners to six views: ivBack, btnZH, btnPrice,
 * btnXL, ivState and floBtn. Each listener forwards the tapped view to the single
 * onViewClicked(View) method, which dispatches on the view's id. The click views are also held in
 * fields of their own, so unbind can clear the activity's fields and then detach each listener.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.cymevik.taoke.R;

public class SearchTBResultActivity_ViewBinding implements Unbinder {
    private SearchTBResultActivity target;

    /**
     * One field for each view that has a click listener; unbind reads these to remove the
     * listeners.
     */
    private View ivBackView;
    private View btnZHView;
    private View btnPriceView;
    private View btnXLView;
    private View ivStateView;
    private View floBtnView;

    @UiThread
    public SearchTBResultActivity_ViewBinding(SearchTBResultActivity target) {
        // This uses the window's decor view as the root, so the activity's layout must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTBResultActivity_ViewBinding(final SearchTBResultActivity target, View source) {
        this.target = target;

        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        View view;
        // The same local variable is reused for each clickable view: it is found, cast to its
        // field's type, stored, and then given its listener.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the view is not an ImageView, so a layout whose type does not match
        // fails here.
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view itself is passed on because onViewClicked tells the six sources apart
                // by calling getId.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        // The three sort tabs share one handler, which checks the tapped tab and updates
        // sort_type.
        view = Utils.findRequiredView(source, R.id.btnZH, "field 'btnZH' and method 'onViewClicked'");
        target.btnZH = Utils.castView(view, R.id.btnZH, "field 'btnZH'", RadioButton.class);
        btnZHView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnPrice, "field 'btnPrice' and method 'onViewClicked'");
        target.btnPrice = Utils.castView(view, R.id.btnPrice, "field 'btnPrice'", RadioButton.class);
        btnPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnXL, "field 'btnXL' and method 'onViewClicked'");
        target.btnXL = Utils.castView(view, R.id.btnXL, "field 'btnXL'", RadioButton.class);
        btnXLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // radioGroup is bound without a listener; the tab buttons inside it are handled one by one
        // above.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);

        view = Utils.findRequiredView(source, R.id.ivState, "field 'ivState' and method 'onViewClicked'");
        target.ivState = Utils.castView(view, R.id.ivState, "field 'ivState'", ImageView.class);
        ivStateView = view;
        // A tap on ivState leads onViewClicked to switch between list and grid.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
        // The type check ensures the refresh layout really is a PullRefreshLayout before its
        // listener and style are set in initReyc.
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout,
                "field 'pullRefreshLayout'", PullRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
        target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
        floBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlTypeAll and viewbg are plain Views: the popup uses the first as its anchor and the
        // second as its dim background.
        target.rlTypeAll = Utils.findRequiredView(source, R.id.rlTypeAll, "field 'rlTypeAll'");
        target.viewbg = Utils.findRequiredView(source,R.id.viewbg,"field 'viewbg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTBResultActivity target = this.target;
        // target is cleared before the field resets, so a second unbind call throws here instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.btnZH = null;
        target.btnPrice = null;
        target.btnXL = null;
        target.radioGroup = null;
        target.ivState = null;
        target.recyc = null;
        target.pullRefreshLayout = null;
        target.floBtn = null;
        target.rlTypeAll = null;
        target.viewbg = null;

        // Detaching each listener drops the listener's reference to the activity; only after that
        // is the saved view dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnZHView.setOnClickListener(null);
        btnZHView = null;
        btnPriceView.setOnClickListener(null);
        btnPriceView = null;
        btnXLView.setOnClickListener(null);
        btnXLView = null;
        ivStateView.setOnClickListener(null);
        ivStateView = null;
        floBtnView.setOnClickListener(null);
        floBtnView = null;
    }
}
