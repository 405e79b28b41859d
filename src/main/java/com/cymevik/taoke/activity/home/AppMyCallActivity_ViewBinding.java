/*
 * Binds AppMyCallActivity's title text and list to their views and clears both on unbind. The
 * title field is looked up under the id tvs, not under an id matching its name.
 */
package com.cymevik.taoke.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppMyCallActivity_ViewBinding implements Unbinder {
  private AppMyCallActivity target;

  @UiThread
  public AppMyCallActivity_ViewBinding(AppMyCallActivity target) {
    // The decor view serves as root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppMyCallActivity_ViewBinding(AppMyCallActivity target, View source) {
    this.target = target;

    target.sTitle = Utils.findRequiredViewAsType(source, R.id.tvs, "field 'sTitle'", TextView.class);
    target.sList = Utils.findRequiredViewAsType(source, R.id.sList, "field 'sList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMyCallActivity target = this.target;
    // target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sTitle = null;
    target.sList = null;
  }
}
