/*
 * Binds the activity's single sWeb field to the X5WebView with id sWeb under a root view, and
 * unbind clears it. The one-argument constructor searches the window's decor view.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;
import com.cymevik.taoke.view.X5WebView;

public class AppKFCWebActivity_ViewBinding implements Unbinder {
  private AppKFCWebActivity target;

  @UiThread
  public AppKFCWebActivity_ViewBinding(AppKFCWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppKFCWebActivity_ViewBinding(AppKFCWebActivity target, View source) {
    this.target = target;

    target.sWeb = Utils.findRequiredViewAsType(source, R.id.sWeb, "field 'sWeb'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppKFCWebActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sWeb = null;
  }
}
