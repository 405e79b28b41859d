/*
 * Connects AppLoginActivity's twelve view fields to views found by id under a root view, casting
 * each to its field type, and unbind nulls them again. A missing or wrongly typed view makes the
 * constructor throw with the field named in the message, so the layout must hold every id listed
 * here. Construction must come after the layout is set, and each binding can be unbound once.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppLoginActivity_ViewBinding implements Unbinder {
  private AppLoginActivity target;

  @UiThread
  public AppLoginActivity_ViewBinding(AppLoginActivity target) {
    // With only the activity given, the decor view is the root, so ids are searched across the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLoginActivity_ViewBinding(AppLoginActivity target, View source) {
    this.target = target;

    target.sMobile = Utils.findRequiredViewAsType(source, R.id.sMobile, "field 'sMobile'", EditText.class);
    target.sPwd = Utils.findRequiredViewAsType(source, R.id.sPwd, "field 'sPwd'", EditText.class);
    target.sVerify = Utils.findRequiredViewAsType(source, R.id.sVerify, "field 'sVerify'", EditText.class);
    target.sLogin = Utils.findRequiredViewAsType(source, R.id.sLogin, "field 'sLogin'", Button.class);
    target.mSendVerify = Utils.findRequiredViewAsType(source, R.id.mSendVerify, "field 'mSendVerify'", Button.class);
    target.sFinish = Utils.findRequiredViewAsType(source, R.id.sFinish, "field 'sFinish'", ImageView.class);
    // sVerifyLayout is bound as a LinearLayout, which switchLoginType shows or hides as one row.
    target.sVerifyLayout = Utils.findRequiredViewAsType(source, R.id.sVerifyLayout, "field 'sVerifyLayout'", LinearLayout.class);
    target.sForgetPwd = Utils.findRequiredViewAsType(source, R.id.sForgetPwd, "field 'sForgetPwd'", TextView.class);
    target.sLoginType = Utils.findRequiredViewAsType(source, R.id.sLoginType, "field 'sLoginType'", TextView.class);
    target.sRegister = Utils.findRequiredViewAsType(source, R.id.sRegister, "field 'sRegister'", TextView.class);
    target.sPrivacy = Utils.findRequiredViewAsType(source, R.id.sPrivacy, "field 'sPrivacy'", TextView.class);
    target.sPrivacy1 = Utils.findRequiredViewAsType(source, R.id.sPrivacy1, "field 'sPrivacy1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLoginActivity target = this.target;
    // Taking target and nulling it first makes a second unbind throw instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sMobile = null;
    target.sPwd = null;
    target.sVerify = null;
    target.sLogin = null;
    target.mSendVerify = null;
    target.sFinish = null;
    target.sVerifyLayout = null;
    target.sForgetPwd = null;
    target.sLoginType = null;
    target.sRegister = null;
    target.sPrivacy = null;
    target.sPrivacy1 = null;
  }
}
