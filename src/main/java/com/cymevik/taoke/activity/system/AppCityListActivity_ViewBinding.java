/*
 * Finds AppCityListActivity's ListView and SideBar by id and nulls them again on unbind. No
 * listeners are attached here, because the activity sets them itself in initListener.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;
import com.cymevik.taoke.view.sortlist.SideBar;

public class AppCityListActivity_ViewBinding implements Unbinder {
  private AppCityListActivity target;

  @UiThread
  public AppCityListActivity_ViewBinding(AppCityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppCityListActivity_ViewBinding(AppCityListActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the layout or the view has a different type.
    target.sCity = Utils.findRequiredViewAsType(source, R.id.sCity, "field 'sCity'", ListView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.mSideBar, "field 'mSideBar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppCityListActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sCity = null;
    target.mSideBar = null;
  }
}
