package com.cymevik.taoke.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppClassifyFragment_ViewBinding implements Unbinder {
  private AppClassifyFragment target;

  @UiThread
  public AppClassifyFragment_ViewBinding(AppClassifyFragment target, View source) {
    this.target = target;

    // All three lookups are required, so a missing id or a wrong view type fails here rather than
    // at first use.
    target.classLeft = Utils.findRequiredViewAsType(source, R.id.class_left, "field 'classLeft'", ListView.class);
    target.classRight = Utils.findRequiredViewAsType(source, R.id.class_right, "field 'classRight'", GridView.class);
    target.lineLaySearch = Utils.findRequiredViewAsType(source, R.id.lineLaySearch, "field 'lineLaySearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppClassifyFragment target = this.target;
    // The null target marks bindings that are already cleared. unbind therefore works once, and
    // each further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classLeft = null;
    target.classRight = null;
    target.lineLaySearch = null;
  }
}
