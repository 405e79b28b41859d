/*
 * Binds the views of AppHomeFragment's layout to its fields and routes three clicks to its
 * onViewClicked. The constructor runs once per inflated view, and unbind is called once when that
 * view goes away. Every lookup is required, so a missing id throws at bind time, naming the field
 * or method in the message. The three clicked views are kept here only so unbind can detach their
 * listeners; unbind then nulls every field it set, and a second call throws IllegalStateException.
 */
package com.cymevik.taoke.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;
import com.cymevik.taoke.view.TabLy.TabLayout;

public class AppHomeFragment_ViewBinding implements Unbinder {
  private AppHomeFragment target;

  private View wxView;
  private View lineLaySearchView;
  private View closeView;

  @UiThread
  public AppHomeFragment_ViewBinding(final AppHomeFragment target, View source) {
    this.target = target;

    View view;
    target.sLottery = Utils.findRequiredViewAsType(source, R.id.sLottery, "field 'sLottery'", TextView.class);
    target.cateTab = Utils.findRequiredViewAsType(source, R.id.cateTab, "field 'cateTab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.bg_main = Utils.findRequiredViewAsType(source, R.id.bg_main, "field 'bg_main'", ImageView.class);
    target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.not = Utils.findRequiredViewAsType(source, R.id.not, "field 'not'", RelativeLayout.class);
    // The field notice_view is bound from the id vb_view; the names differ, so rename either one
    // with care.
    target.notice_view = Utils.findRequiredViewAsType(source, R.id.vb_view, "field 'notice_view'", ViewFlipper.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    target.lineLayTitle = Utils.findRequiredViewAsType(source, R.id.lineLayTitle, "field 'lineLayTitle'", LinearLayout.class);
    target.home_top = Utils.findRequiredView(source, R.id.home_top, "field 'home_top'");
    view = Utils.findRequiredView(source, R.id.wx, "method 'onViewClicked'");
    wxView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onViewClicked, which must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineLaySearch, "method 'onViewClicked'");
    lineLaySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppHomeFragment target = this.target;
    // Guards against a second unbind: target is nulled just below, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sLottery = null;
    target.cateTab = null;
    target.vp = null;
    target.iv_type = null;
    target.bg_main = null;
    target.viewbg = null;
    target.view_1 = null;
    target.not = null;
    target.notice_view = null;
    target.all = null;
    target.lineLayTitle = null;
    target.home_top = null;

    // Listeners are detached before the views are dropped, so no listener keeps the fragment
    // reachable through the old views.
    wxView.setOnClickListener(null);
    wxView = null;
    lineLaySearchView.setOnClickListener(null);
    lineLaySearchView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
