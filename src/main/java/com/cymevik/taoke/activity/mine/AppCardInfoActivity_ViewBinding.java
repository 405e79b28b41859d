/*
 * Looks up the four input fields, confirm button, toolbar and back button of AppCardInfoActivity
 * by id into its fields, and nulls them on unbind. The one-argument constructor searches the whole
 * window; each binding unbinds once.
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

public class AppCardInfoActivity_ViewBinding implements Unbinder {
  private AppCardInfoActivity target;

  @UiThread
  public AppCardInfoActivity_ViewBinding(AppCardInfoActivity target) {
    // Uses the window's decor view so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppCardInfoActivity_ViewBinding(AppCardInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or it is of another class; the field
    // name is only for that error message.
    target.sName = Utils.findRequiredViewAsType(source, R.id.sName, "field 'sName'", EditText.class);
    target.sPhone = Utils.findRequiredViewAsType(source, R.id.sPhone, "field 'sPhone'", EditText.class);
    target.sAddress = Utils.findRequiredViewAsType(source, R.id.sAddress, "field 'sAddress'", EditText.class);
    target.sAccount = Utils.findRequiredViewAsType(source, R.id.sAccount, "field 'sAccount'", EditText.class);
    target.sConfirm = Utils.findRequiredViewAsType(source, R.id.sConfirm, "field 'sConfirm'", TextView.class);
    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above.
    this.target = null;

    target.sName = null;
    target.sPhone = null;
    target.sAddress = null;
    target.sAccount = null;
    target.sConfirm = null;
    target.sToolbar = null;
    target.back = null;
  }
}
