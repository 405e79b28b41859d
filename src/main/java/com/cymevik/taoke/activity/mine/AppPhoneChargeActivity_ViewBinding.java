/*
 * Finds each annotated view of AppPhoneChargeActivity by id under a root view and assigns it to
 * the activity's fields, then clears them on unbind. The one-argument form takes the window's
 * decor view as the root, so the content view must already be set. Each lookup throws if its id is
 * absent or the view is of another type, and the order of lookups has no effect on the result.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppPhoneChargeActivity_ViewBinding implements Unbinder {
  private AppPhoneChargeActivity target;

  @UiThread
  public AppPhoneChargeActivity_ViewBinding(AppPhoneChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppPhoneChargeActivity_ViewBinding(AppPhoneChargeActivity target, View source) {
    this.target = target;

    target.edtCard = Utils.findRequiredViewAsType(source, R.id.edt_card, "field 'edtCard'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppPhoneChargeActivity target = this.target;
    // After the first unbind, target is null, so a repeat call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCard = null;
    target.edtPwd = null;
    target.btnSure = null;
    target.back = null;
    target.toolbar = null;
    target.money1 = null;
    target.money2 = null;
  }
}
