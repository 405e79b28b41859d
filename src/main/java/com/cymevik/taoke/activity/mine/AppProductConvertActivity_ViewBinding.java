/*
 * Binds the eleven annotated views of AppProductConvertActivity by looking each id up under a root
 * view and writing the result into the activity field. unbind nulls the same eleven fields. The
 * one-argument constructor searches the window's decor view, so it must run after the activity has
 * its content view. A missing id or a view of an unexpected class makes findRequiredViewAsType
 * throw. The error then names the field from the description string passed with each lookup.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppProductConvertActivity_ViewBinding implements Unbinder {
  private AppProductConvertActivity target;

  @UiThread
  public AppProductConvertActivity_ViewBinding(AppProductConvertActivity target) {
    // Delegates to the two-argument form with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppProductConvertActivity_ViewBinding(AppProductConvertActivity target, View source) {
    this.target = target;

    target.sBack = Utils.findRequiredViewAsType(source, R.id.sBack, "field 'sBack'", FrameLayout.class);
    target.sTitle = Utils.findRequiredViewAsType(source, R.id.sTitle, "field 'sTitle'", TextView.class);
    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
    target.sProductImg = Utils.findRequiredViewAsType(source, R.id.sProductImg, "field 'sProductImg'", ImageView.class);
    target.sProductTitle = Utils.findRequiredViewAsType(source, R.id.sProductTitle, "field 'sProductTitle'", TextView.class);
    target.sCity = Utils.findRequiredViewAsType(source, R.id.sCity, "field 'sCity'", TextView.class);
    target.sName = Utils.findRequiredViewAsType(source, R.id.sName, "field 'sName'", EditText.class);
    target.sMobile = Utils.findRequiredViewAsType(source, R.id.sMobile, "field 'sMobile'", EditText.class);
    target.sAddress = Utils.findRequiredViewAsType(source, R.id.sAddress, "field 'sAddress'", EditText.class);
    target.sConvert = Utils.findRequiredViewAsType(source, R.id.sConvert, "field 'sConvert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppProductConvertActivity target = this.target;
    // Clearing target first makes a second unbind throw. The local reference still lets every
    // field below be reset to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sBack = null;
    target.sTitle = null;
    target.sToolbar = null;
    target.mScore = null;
    target.sProductImg = null;
    target.sProductTitle = null;
    target.sCity = null;
    target.sName = null;
    target.sMobile = null;
    target.sAddress = null;
    target.sConvert = null;
  }
}
