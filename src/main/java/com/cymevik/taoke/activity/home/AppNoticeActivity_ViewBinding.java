/*
 * Binds AppNoticeActivity's title, back image, list and refresh layout to their views and clears
 * all four on unbind. The back image field iv_back is found under the id ivBack.
 */
package com.cymevik.taoke.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppNoticeActivity_ViewBinding implements Unbinder {
  private AppNoticeActivity target;

  @UiThread
  public AppNoticeActivity_ViewBinding(AppNoticeActivity target) {
    // The activity's decor view is the root searched when no source is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppNoticeActivity_ViewBinding(AppNoticeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the message names the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'iv_back'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppNoticeActivity target = this.target;
    // Guards against a second unbind, since target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_back = null;
    target.list = null;
    target.smart = null;
  }
}
