/*
 * Binds the RecyclerView of AppPrivilegeActivity for ButterKnife. The one-argument constructor
 * searches the window's decor view, the other searches a given source view, and unbind clears
 * mRecycler and drops its own target.
 */
package com.cymevik.taoke.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppPrivilegeActivity_ViewBinding implements Unbinder {
  private AppPrivilegeActivity target;

  @UiThread
  public AppPrivilegeActivity_ViewBinding(AppPrivilegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppPrivilegeActivity_ViewBinding(AppPrivilegeActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppPrivilegeActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
