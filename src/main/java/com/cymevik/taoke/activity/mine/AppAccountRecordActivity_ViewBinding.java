/*
 * Binds the record screen's single list view to the activity's field and clears it on unbind,
 * failing at once if the view is missing or not a ListView.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppAccountRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which uses it to reject a second call.
   */
  private AppAccountRecordActivity target;

  @UiThread
  public AppAccountRecordActivity_ViewBinding(AppAccountRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppAccountRecordActivity_ViewBinding(AppAccountRecordActivity target, View source) {
    this.target = target;

    target.sRecordList = Utils.findRequiredViewAsType(source, R.id.sRecordList, "field 'sRecordList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAccountRecordActivity target = this.target;
    // A repeated unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sRecordList = null;
  }
}
