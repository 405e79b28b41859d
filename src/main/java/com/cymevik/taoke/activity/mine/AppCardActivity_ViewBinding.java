/*
 * Looks up the toolbar, tab strip, pager, back button and record link of AppCardActivity by id
 * into its fields, and nulls them on unbind. The one-argument constructor searches the activity's
 * whole window; unbind may run only once per binding.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppCardActivity_ViewBinding implements Unbinder {
  private AppCardActivity target;

  @UiThread
  public AppCardActivity_ViewBinding(AppCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppCardActivity_ViewBinding(AppCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class, naming the field in
    // the message.
    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
    target.sTabLayout = Utils.findRequiredViewAsType(source, R.id.sTabLayout, "field 'sTabLayout'", TabLayout.class);
    target.sPager = Utils.findRequiredViewAsType(source, R.id.sPager, "field 'sPager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.sBuyRecord = Utils.findRequiredViewAsType(source, R.id.sBuyRecord, "field 'sBuyRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeated unbind fails at the check above.
    this.target = null;

    target.sToolbar = null;
    target.sTabLayout = null;
    target.sPager = null;
    target.back = null;
    target.sBuyRecord = null;
  }
}
