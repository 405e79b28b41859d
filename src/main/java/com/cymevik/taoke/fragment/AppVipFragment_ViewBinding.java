/*
 * Connects the three entry views of AppVipFragment's layout to its onViewClicked with Butter
 * Knife, keeping each view only so unbind can detach its listener.
 */
package com.cymevik.taoke.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppVipFragment_ViewBinding implements Unbinder {
  private AppVipFragment target;

  private View mVip1View;
  private View mVip2View;
  private View mVip3View;

  /**
   * Each id must exist under source or the lookup throws; every listener forwards the clicked
   * view, which onViewClicked tells apart by id.
   */
  @UiThread
  public AppVipFragment_ViewBinding(final AppVipFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mVip1, "method 'onViewClicked'");
    mVip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVip2, "method 'onViewClicked'");
    mVip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVip3, "method 'onViewClicked'");
    mVip3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null; no fragment fields are cleared since
    // none were bound, only the three listeners and the stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mVip1View.setOnClickListener(null);
    mVip1View = null;
    mVip2View.setOnClickListener(null);
    mVip2View = null;
    mVip3View.setOnClickListener(null);
    mVip3View = null;
  }
}
