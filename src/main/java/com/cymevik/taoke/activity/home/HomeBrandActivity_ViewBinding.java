package com.cymevik.taoke.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

/**
 * Binds the brand hall's TabLayout and GridView to HomeBrandActivity's fields, and nulls them
 * again in unbind.
 */
public class HomeBrandActivity_ViewBinding implements Unbinder {
  private HomeBrandActivity target;

  @UiThread
  public HomeBrandActivity_ViewBinding(HomeBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for both ids; a missing id or a view of the wrong type throws
   * here.
   */
  @UiThread
  public HomeBrandActivity_ViewBinding(HomeBrandActivity target, View source) {
    this.target = target;

    target.sTabLayout = Utils.findRequiredViewAsType(source, R.id.sTabLayout, "field 'sTabLayout'", TabLayout.class);
    target.sGrid = Utils.findRequiredViewAsType(source, R.id.sGrid, "field 'sGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared before the fields, so a second unbind throws instead of
    // running again.
    HomeBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sTabLayout = null;
    target.sGrid = null;
  }
}
