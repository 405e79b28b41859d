/*
 * Binds AppLotteryActivity's five view fields to the views with matching ids in a layout, and
 * clears them again on unbind.
 */
package com.cymevik.taoke.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;
import com.cymevik.taoke.view.LotteryView;

public class AppLotteryActivity_ViewBinding implements Unbinder {
  private AppLotteryActivity target;

  @UiThread
  public AppLotteryActivity_ViewBinding(AppLotteryActivity target) {
    // With only the activity given, lookups start from its window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLotteryActivity_ViewBinding(AppLotteryActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the field type. The quoted field
    // name is used in the error if the view is missing or is of another type.
    target.sLottery = Utils.findRequiredViewAsType(source, R.id.sLottery, "field 'sLottery'", Button.class);
    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
    target.sLotteryView = Utils.findRequiredViewAsType(source, R.id.sLotteryView, "field 'sLotteryView'", LotteryView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.sRule = Utils.findRequiredViewAsType(source, R.id.sRule, "field 'sRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLotteryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sLottery = null;
    target.sToolbar = null;
    target.sLotteryView = null;
    target.back = null;
    target.sRule = null;
  }
}
