/*
 * Binds the account screen's six views to the activity's fields by id and clears them again on
 * unbind. The constructor fails at once if a view is missing or of the wrong type. No click
 * listeners are attached here, since the activity registers its own.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppAccountActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which relies on this to reject a second call.
   */
  private AppAccountActivity target;

  @UiThread
  public AppAccountActivity_ViewBinding(AppAccountActivity target) {
    // Searches the whole decor view, so each id must exist somewhere in the activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppAccountActivity_ViewBinding(AppAccountActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and type, naming the field in the failure message.
    target.sRecordList = Utils.findRequiredViewAsType(source, R.id.sRecordList, "field 'sRecordList'", ListView.class);
    target.sLessMore = Utils.findRequiredViewAsType(source, R.id.sLessMore, "field 'sLessMore'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAccountActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sRecordList = null;
    target.sLessMore = null;
    target.back = null;
    target.toolbar = null;
    target.money1 = null;
    target.money2 = null;
  }
}
