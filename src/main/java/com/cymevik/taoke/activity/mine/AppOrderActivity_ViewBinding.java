/*
 * Finds each view of AppOrderActivity by id in a root view and stores it into the matching
 * activity field, then nulls those fields on unbind. The one-argument constructor uses the
 * window's decor view as the root, so it only works once the content view is set.
 * findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.cymevik.taoke.R;

public class AppOrderActivity_ViewBinding implements Unbinder {
  private AppOrderActivity target;

  @UiThread
  public AppOrderActivity_ViewBinding(AppOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppOrderActivity_ViewBinding(AppOrderActivity target, View source) {
    this.target = target;

    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbZS = Utils.findRequiredViewAsType(source, R.id.rbZS, "field 'rbZS'", RadioButton.class);
    target.rbTJ = Utils.findRequiredViewAsType(source, R.id.rbTJ, "field 'rbTJ'", RadioButton.class);
    target.rl_dd = Utils.findRequiredViewAsType(source, R.id.rl_dd, "field 'rl_dd'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppOrderActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws. The local copy lets the
    // fields be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgroup = null;
    target.rbAll = null;
    target.rbZS = null;
    target.rbTJ = null;
    target.rl_dd = null;
    target.pullRefreshLayout = null;
  }
}
