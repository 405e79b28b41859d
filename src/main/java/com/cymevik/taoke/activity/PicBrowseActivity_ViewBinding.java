/*
 * Butter Knife binding that finds the pager, counter and back button under a root view and routes
 * back-button clicks to onViewClicked through a debouncing listener. On unbind it nulls those
 * fields and removes the listener. A second unbind throws.
 */
package com.cymevik.taoke.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class PicBrowseActivity_ViewBinding implements Unbinder {
  private PicBrowseActivity target;

  private View ivBackView;

  @UiThread
  public PicBrowseActivity_ViewBinding(PicBrowseActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicBrowseActivity_ViewBinding(final PicBrowseActivity target, View source) {
    this.target = target;

    View view;
    target.vpPic = Utils.findRequiredViewAsType(source, R.id.vpPic, "field 'vpPic'", ViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept apart from the activity's field so unbind can still reach the view and clear its
    // listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.vpPic = null;
    target.tvNum = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
