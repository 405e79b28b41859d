/*
 * Binds the merchant detail screen's views to the activity's fields and sends taps on four of them
 * to the activity's single onViewClicked handler. The constructor looks each view up by id under
 * the given root and fails at once if one is absent or of the wrong type. unbind undoes both the
 * fields and the listeners, and it may run only once per binding.
 */
package com.cymevik.taoke.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppMerchantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private AppMerchantDetailActivity target;

  /**
   * Kept so unbind can detach the click listeners; for sBack and sDraw these are the only
   * references, since the activity has no field for them.
   */
  private View sCallView;
  private View sLocationView;
  private View sBackView;
  private View sDrawView;

  @UiThread
  public AppMerchantDetailActivity_ViewBinding(AppMerchantDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppMerchantDetailActivity_ViewBinding(final AppMerchantDetailActivity target, View source) {
    this.target = target;

    View view;
    target.sTitle = Utils.findRequiredViewAsType(source, R.id.sTitle, "field 'sTitle'", TextView.class);
    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
    target.sImg = Utils.findRequiredViewAsType(source, R.id.sImg, "field 'sImg'", ImageView.class);
    target.sName = Utils.findRequiredViewAsType(source, R.id.sName, "field 'sName'", TextView.class);
    target.sDistance = Utils.findRequiredViewAsType(source, R.id.sDistance, "field 'sDistance'", TextView.class);
    target.sMobile = Utils.findRequiredViewAsType(source, R.id.sMobile, "field 'sMobile'", TextView.class);
    // The untyped lookup is used because the same view feeds both the cast field and the listener;
    // the description names both, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.sCall, "field 'sCall' and method 'onViewClicked'");
    target.sCall = Utils.castView(view, R.id.sCall, "field 'sCall'", FrameLayout.class);
    sCallView = view;
    // Debouncing drops rapid repeat taps; all four taps reach the same onViewClicked, which must
    // tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sAddress = Utils.findRequiredViewAsType(source, R.id.sAddress, "field 'sAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sLocation, "field 'sLocation' and method 'onViewClicked'");
    target.sLocation = Utils.castView(view, R.id.sLocation, "field 'sLocation'", FrameLayout.class);
    sLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sDesc = Utils.findRequiredViewAsType(source, R.id.sDesc, "field 'sDesc'", TextView.class);
    target.sImgLayout = Utils.findRequiredViewAsType(source, R.id.sImgLayout, "field 'sImgLayout'", LinearLayout.class);
    target.sCoupon = Utils.findRequiredViewAsType(source, R.id.sCoupon, "field 'sCoupon'", TextView.class);
    target.sCouponLayout = Utils.findRequiredViewAsType(source, R.id.sCouponLayout, "field 'sCouponLayout'", LinearLayout.class);
    // sBack only gets a click handler and no activity field, so its view is held only here.
    view = Utils.findRequiredView(source, R.id.sBack, "method 'onViewClicked'");
    sBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sDraw, "method 'onViewClicked'");
    sDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMerchantDetailActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sTitle = null;
    target.sToolbar = null;
    target.sImg = null;
    target.sName = null;
    target.sDistance = null;
    target.sMobile = null;
    target.sCall = null;
    target.sAddress = null;
    target.sLocation = null;
    target.sDesc = null;
    target.sImgLayout = null;
    target.sCoupon = null;
    target.sCouponLayout = null;

    // Removing the listeners drops the anonymous classes, which capture the activity as target.
    sCallView.setOnClickListener(null);
    sCallView = null;
    sLocationView.setOnClickListener(null);
    sLocationView = null;
    sBackView.setOnClickListener(null);
    sBackView = null;
    sDrawView.setOnClickListener(null);
    sDrawView = null;
  }
}
