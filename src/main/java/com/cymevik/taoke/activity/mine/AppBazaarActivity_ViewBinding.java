/*
 * Looks up five views of AppBazaarActivity's layout by id and stores them in the activity's
 * fields, then nulls them again on unbind. The one-argument constructor searches the activity's
 * whole window; unbind may run only once per binding.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppBazaarActivity_ViewBinding implements Unbinder {
  private AppBazaarActivity target;

  @UiThread
  public AppBazaarActivity_ViewBinding(AppBazaarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppBazaarActivity_ViewBinding(AppBazaarActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted field name only appears in that error.
    target.sList = Utils.findRequiredViewAsType(source, R.id.sList, "field 'sList'", ListView.class);
    target.sFirstMarket = Utils.findRequiredViewAsType(source, R.id.sFirstMarket, "field 'sFirstMarket'", TextView.class);
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sRefreshLayout, "field 'sRefreshLayout'", SmartRefreshLayout.class);
    target.mSeniority = Utils.findRequiredViewAsType(source, R.id.mSeniority, "field 'mSeniority'", TextView.class);
    target.sCardCount = Utils.findRequiredViewAsType(source, R.id.sCardCount, "field 'sCardCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppBazaarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the check above and throw.
    this.target = null;

    target.sList = null;
    target.sFirstMarket = null;
    target.sRefreshLayout = null;
    target.mSeniority = null;
    target.sCardCount = null;
  }
}
