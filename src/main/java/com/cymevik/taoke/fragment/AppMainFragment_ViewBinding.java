/*
 * Binds the four views of AppMainFragment's layout by id into its fields when created and nulls
 * them in unbind; there are no click bindings here. A missing id throws at bind time, and a second
 * unbind throws IllegalStateException because target is cleared on the first call.
 */
package com.cymevik.taoke.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppMainFragment_ViewBinding implements Unbinder {
  private AppMainFragment target;

  @UiThread
  public AppMainFragment_ViewBinding(AppMainFragment target, View source) {
    this.target = target;

    target.sTabLayout = Utils.findRequiredViewAsType(source, R.id.sTabLayout, "field 'sTabLayout'", TabLayout.class);
    target.sPager = Utils.findRequiredViewAsType(source, R.id.sPager, "field 'sPager'", ViewPager.class);
    target.sCallTab = Utils.findRequiredViewAsType(source, R.id.sCallTab, "field 'sCallTab'", TextView.class);
    target.sCallList = Utils.findRequiredViewAsType(source, R.id.sCallList, "field 'sCallList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.sTabLayout = null;
    target.sPager = null;
    target.sCallTab = null;
    target.sCallList = null;
  }
}
