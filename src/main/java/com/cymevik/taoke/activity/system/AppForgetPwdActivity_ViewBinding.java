/*
 * Connects the forgot-password screen's fields to its layout. The constructor looks up nine views
 * by id under a root view and stores each one into the activity, and unbind clears them again. If
 * any view is missing or has the wrong type, the constructor throws and names the field.
 * Construction must come after the activity's layout is set, and each binding can be unbound once.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppForgetPwdActivity_ViewBinding implements Unbinder {
  private AppForgetPwdActivity target;

  @UiThread
  public AppForgetPwdActivity_ViewBinding(AppForgetPwdActivity target) {
    // With only the activity given, the window's decor view is the root, so every id is searched
    // across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppForgetPwdActivity_ViewBinding(AppForgetPwdActivity target, View source) {
    this.target = target;

    target.sFinish = Utils.findRequiredViewAsType(source, R.id.sFinish, "field 'sFinish'", ImageView.class);
    target.sMobile = Utils.findRequiredViewAsType(source, R.id.sMobile, "field 'sMobile'", EditText.class);
    target.sPwd = Utils.findRequiredViewAsType(source, R.id.sPwd, "field 'sPwd'", EditText.class);
    target.sPwdAgain = Utils.findRequiredViewAsType(source, R.id.sPwdAgain, "field 'sPwdAgain'", EditText.class);
    target.sVerify = Utils.findRequiredViewAsType(source, R.id.sVerify, "field 'sVerify'", EditText.class);
    target.mSendVerify = Utils.findRequiredViewAsType(source, R.id.mSendVerify, "field 'mSendVerify'", Button.class);
    // sConfirm is looked up by the sLogin id, so the layout's confirm button must carry that id.
    target.sConfirm = Utils.findRequiredViewAsType(source, R.id.sLogin, "field 'sConfirm'", Button.class);
    target.sPrivacy = Utils.findRequiredViewAsType(source, R.id.sPrivacy, "field 'sPrivacy'", TextView.class);
    target.sPrivacy1 = Utils.findRequiredViewAsType(source, R.id.sPrivacy1, "field 'sPrivacy1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppForgetPwdActivity target = this.target;
    // Taking target and nulling it before the fields makes a second unbind throw here instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sFinish = null;
    target.sMobile = null;
    target.sPwd = null;
    target.sPwdAgain = null;
    target.sVerify = null;
    target.mSendVerify = null;
    target.sConfirm = null;
    target.sPrivacy = null;
    target.sPrivacy1 = null;
  }
}
