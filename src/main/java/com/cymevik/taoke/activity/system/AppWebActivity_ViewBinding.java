/*
 * Butter Knife view binding for AppWebActivity. The constructor looks up each view by id inside a
 * source view and stores it in the activity's fields, and it routes taps on the back icon to
 * onViewClicked. unbind undoes all of this so the activity no longer holds the views.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppWebActivity_ViewBinding implements Unbinder {
    private AppWebActivity target;

    private View ivBackView;

    @UiThread
    public AppWebActivity_ViewBinding(AppWebActivity target) {
        // The decor view is only complete after setContentView, so this constructor must run after
        // initView has set the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppWebActivity_ViewBinding(final AppWebActivity target, View source) {
        this.target = target;

        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        View view;
        // findRequiredView throws if the id is absent from the layout, so a missing view fails at
        // bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // The view is kept so that unbind can detach its listener.
        ivBackView = view;
        // A debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'webView'", WebView
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppWebActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.webView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
