/*
 * Connects AppRefuelActivity's annotated view fields to the views in its layout and clears them
 * again, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * window's decor view, the two-argument one any given root, and unbind nulls every field it set.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;
import com.cymevik.taoke.view.X5WebView;

public class AppRefuelActivity_ViewBinding implements Unbinder {
  private AppRefuelActivity target;

  @UiThread
  public AppRefuelActivity_ViewBinding(AppRefuelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppRefuelActivity_ViewBinding(AppRefuelActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has a different type, and the quoted
    // text names the field in that error; sFaildLocation is read from the sFieldLocation id.
    target.x5webView = Utils.findRequiredViewAsType(source, R.id.sWeb, "field 'x5webView'", X5WebView.class);
    target.sLeftBack = Utils.findRequiredViewAsType(source, R.id.sLeftBack, "field 'sLeftBack'", FrameLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mSwitchCity = Utils.findRequiredViewAsType(source, R.id.mSwitchCity, "field 'mSwitchCity'", FrameLayout.class);
    target.sCity = Utils.findRequiredViewAsType(source, R.id.sCity, "field 'sCity'", TextView.class);
    target.sFaildLocation = Utils.findRequiredViewAsType(source, R.id.sFieldLocation, "field 'sFaildLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppRefuelActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5webView = null;
    target.sLeftBack = null;
    target.toolBar = null;
    target.mSwitchCity = null;
    target.sCity = null;
    target.sFaildLocation = null;
  }
}
