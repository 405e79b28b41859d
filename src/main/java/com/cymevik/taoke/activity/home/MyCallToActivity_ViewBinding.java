/*
 * Binds MyCallToActivity's four view fields by id, searching either the activity's decor view or a
 * given source view, and sets them to null again on unbind.
 */
package com.cymevik.taoke.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class MyCallToActivity_ViewBinding implements Unbinder {
  private MyCallToActivity target;

  @UiThread
  public MyCallToActivity_ViewBinding(MyCallToActivity target) {
    // With no source given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCallToActivity_ViewBinding(MyCallToActivity target, View source) {
    this.target = target;

    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // The view with id name is bound to the field name. The view with id btn is bound to close as a
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.btn, "field 'close'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCallToActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
    target.name = null;
    target.phone = null;
    target.close = null;
  }
}
