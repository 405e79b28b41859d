/*
 * Binds AppLotteryRuleActivity's back area, title text and toolbar to their views by id, and sets
 * those fields back to null on unbind.
 */
package com.cymevik.taoke.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppLotteryRuleActivity_ViewBinding implements Unbinder {
  private AppLotteryRuleActivity target;

  @UiThread
  public AppLotteryRuleActivity_ViewBinding(AppLotteryRuleActivity target) {
    // The window's decor view is the root searched when no other view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLotteryRuleActivity_ViewBinding(AppLotteryRuleActivity target, View source) {
    this.target = target;

    // Lookups throw if the id is absent or the view is not of the requested class, and the message
    // names the field.
    target.sBack = Utils.findRequiredViewAsType(source, R.id.sBack, "field 'sBack'", FrameLayout.class);
    target.sTitle = Utils.findRequiredViewAsType(source, R.id.sTitle, "field 'sTitle'", TextView.class);
    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLotteryRuleActivity target = this.target;
    // Calling unbind twice throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sBack = null;
    target.sTitle = null;
    target.sToolbar = null;
  }
}
