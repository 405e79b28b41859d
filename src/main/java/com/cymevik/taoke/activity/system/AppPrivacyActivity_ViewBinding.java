/*
 * Finds the TextView with id tvs in AppPrivacyActivity's layout, assigns it to the activity's tv
 * field, and clears that field again on unbind.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppPrivacyActivity_ViewBinding implements Unbinder {
  private AppPrivacyActivity target;

  @UiThread
  public AppPrivacyActivity_ViewBinding(AppPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppPrivacyActivity_ViewBinding(AppPrivacyActivity target, View source) {
    this.target = target;

    // Binding fails if the layout has no tvs view.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tvs, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppPrivacyActivity target = this.target;
    // unbind may run only once, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
