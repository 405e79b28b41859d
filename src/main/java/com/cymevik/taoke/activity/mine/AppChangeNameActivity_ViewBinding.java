package com.cymevik.taoke.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

/**
 * Binds the nickname EditText and save Button to AppChangeNameActivity's fields, and nulls them in
 * unbind.
 */
public class AppChangeNameActivity_ViewBinding implements Unbinder {
  private AppChangeNameActivity target;

  @UiThread
  public AppChangeNameActivity_ViewBinding(AppChangeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the lookup throw at bind time.
   */
  @UiThread
  public AppChangeNameActivity_ViewBinding(AppChangeNameActivity target, View source) {
    this.target = target;

    target.sName = Utils.findRequiredViewAsType(source, R.id.sName, "field 'sName'", EditText.class);
    target.sSave = Utils.findRequiredViewAsType(source, R.id.sSave, "field 'sSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so calling unbind a second time throws
    // IllegalStateException.
    AppChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sName = null;
    target.sSave = null;
  }
}
