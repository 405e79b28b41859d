/*
 * Points AppCardFragment.sCardGrid at the view with id sCardGrid inside the given root, and nulls
 * it again on unbind. The lookup is required, so a missing or wrongly typed view fails at bind
 * time. unbind can run once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.cymevik.taoke.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.CustomGridView;
import com.cymevik.taoke.R;

public class AppCardFragment_ViewBinding implements Unbinder {
  private AppCardFragment target;

  @UiThread
  public AppCardFragment_ViewBinding(AppCardFragment target, View source) {
    this.target = target;

    target.sCardGrid = Utils.findRequiredViewAsType(source, R.id.sCardGrid, "field 'sCardGrid'", CustomGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sCardGrid = null;
  }
}
