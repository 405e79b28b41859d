/*
 * Connects AppRegisterActivity's annotated fields to its layout views and releases them in unbind,
 * following ButterKnife's Unbinder contract; the one-argument constructor uses the window's decor
 * view as the search root.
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

public class AppRegisterActivity_ViewBinding implements Unbinder {
  private AppRegisterActivity target;

  @UiThread
  public AppRegisterActivity_ViewBinding(AppRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppRegisterActivity_ViewBinding(AppRegisterActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.sFinish = Utils.findRequiredViewAsType(source, R.id.sFinish, "field 'sFinish'", ImageView.class);
    target.sMobile = Utils.findRequiredViewAsType(source, R.id.sMobile, "field 'sMobile'", EditText.class);
    target.sPwd = Utils.findRequiredViewAsType(source, R.id.sPwd, "field 'sPwd'", EditText.class);
    target.sPwdAgain = Utils.findRequiredViewAsType(source, R.id.sPwdAgain, "field 'sPwdAgain'", EditText.class);
    target.sVerify = Utils.findRequiredViewAsType(source, R.id.sVerify, "field 'sVerify'", EditText.class);
    target.mSendVerify = Utils.findRequiredViewAsType(source, R.id.mSendVerify, "field 'mSendVerify'", Button.class);
    // The register button field is read from the sLogin id, matching the case
    // AppRegisterActivity.onClick uses for registering.
    target.sRegister = Utils.findRequiredViewAsType(source, R.id.sLogin, "field 'sRegister'", Button.class);
    target.sPrivacy = Utils.findRequiredViewAsType(source, R.id.sPrivacy, "field 'sPrivacy'", TextView.class);
    target.sPrivacy1 = Utils.findRequiredViewAsType(source, R.id.sPrivacy1, "field 'sPrivacy1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppRegisterActivity target = this.target;
    // Unbinding twice throws, since the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.sFinish = null;
    target.sMobile = null;
    target.sPwd = null;
    target.sPwdAgain = null;
    target.sVerify = null;
    target.mSendVerify = null;
    target.sRegister = null;
    target.sPrivacy = null;
    target.sPrivacy1 = null;
  }
}
