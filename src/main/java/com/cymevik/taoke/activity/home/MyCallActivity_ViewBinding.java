/*
 * Binds MyCallActivity's five view fields by id and clears them again on unbind. The one-argument
 * constructor searches the activity's decor view. findRequiredViewAsType looks up each id in
 * source and casts it to the given type; the string names the field for its error message.
 */
package com.cymevik.taoke.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class MyCallActivity_ViewBinding implements Unbinder {
  private MyCallActivity target;

  @UiThread
  public MyCallActivity_ViewBinding(MyCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCallActivity_ViewBinding(MyCallActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'iv_back'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvs, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.goCall = Utils.findRequiredViewAsType(source, R.id.goCall, "field 'goCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCallActivity target = this.target;
    // unbind may run only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_back = null;
    target.name = null;
    target.phone = null;
    target.goCall = null;
  }
}
