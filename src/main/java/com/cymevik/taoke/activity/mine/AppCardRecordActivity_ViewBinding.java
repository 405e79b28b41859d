/*
 * Looks up the back button, toolbar, record list and refresh layout of AppCardRecordActivity by id
 * into its fields, and nulls them on unbind. The one-argument constructor searches the activity's
 * whole window; unbind may run once per binding.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppCardRecordActivity_ViewBinding implements Unbinder {
  private AppCardRecordActivity target;

  @UiThread
  public AppCardRecordActivity_ViewBinding(AppCardRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppCardRecordActivity_ViewBinding(AppCardRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, naming
    // the field in the error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
    target.sRecordList = Utils.findRequiredViewAsType(source, R.id.sRecordList, "field 'sRecordList'", ListView.class);
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sRefreshLayout, "field 'sRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppCardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.back = null;
    target.sToolbar = null;
    target.sRecordList = null;
    target.sRefreshLayout = null;
  }
}
