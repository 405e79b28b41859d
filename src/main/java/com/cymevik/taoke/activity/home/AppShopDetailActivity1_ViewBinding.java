/*
 * Butter Knife binding for AppShopDetailActivity1. The constructor finds each bound view under the
 * given root by id, casts it to the field's type and stores it on the activity. It also gives the
 * back button and coupon row debounced click listeners, and both call onViewClicked with the
 * clicked view. unbind reverses all of this exactly once. The layout must be inflated before
 * binding, because every lookup is required and a missing id stops binding with an exception.
 */
package com.cymevik.taoke.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cymevik.taoke.view.MyScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cymevik.taoke.R;

public class AppShopDetailActivity1_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value marks the binding as already cleared.
   */
  private AppShopDetailActivity1 target;

  /**
   * The two clickable views are kept here, apart from the activity's fields, so unbind can still
   * reach them to drop their listeners.
   */
  private View ivBackView;

  private View rlQuanView;

  @UiThread
  public AppShopDetailActivity1_ViewBinding(AppShopDetailActivity1 target) {
    // Searches from the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShopDetailActivity1_ViewBinding(final AppShopDetailActivity1 target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, when the id is absent from
    // the root or the view has a different class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The description names both the field and the click method, so an error about a missing back
    // button reports both uses.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button and coupon row share this method, so the activity tells them apart by
        // the clicked view passed in.
        target.onViewClicked(p0);
      }
    });
    // line and line1 are stored as plain View, so no class check is made for them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.sImgWeb = Utils.findRequiredViewAsType(source, R.id.sImgWeb, "field 'sImgWeb'", WebView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.tv_yhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tv_yhq'", TextView.class);
    target.sImgLayout = Utils.findRequiredViewAsType(source, R.id.sImgLayout, "field 'sImgLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlQuan, "field 'rlQuan' and method 'onViewClicked'");
    target.rlQuan = Utils.castView(view, R.id.rlQuan, "field 'rlQuan'", RelativeLayout.class);
    rlQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_qjd = Utils.findRequiredViewAsType(source, R.id.tv_qjd, "field 'tv_qjd'", TextView.class);
    target.tv_qjd1 = Utils.findRequiredViewAsType(source, R.id.tv_qjd1, "field 'tv_qjd1'", TextView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
    target.img_dp = Utils.findRequiredViewAsType(source, R.id.img_dp, "field 'img_dp'", SimpleDraweeView.class);
    target.tv_dpdetails1 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails1, "field 'tv_dpdetails1'", TextView.class);
    target.tv_dpdetails2 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails2, "field 'tv_dpdetails2'", TextView.class);
    target.tv_dpdetails3 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails3, "field 'tv_dpdetails3'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tvQuan, "field 'tvQuan'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.viewState = Utils.findRequiredView(source, R.id.viewState, "field 'viewState'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShopDetailActivity1 target = this.target;
    // A second unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity no longer keeps its views after
    // unbinding.
    target.banner = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.tv1 = null;
    target.ivBack = null;
    target.line = null;
    target.line1 = null;
    target.sImgWeb = null;
    target.tv_xl = null;
    target.tv_yhq = null;
    target.sImgLayout = null;
    target.rlQuan = null;
    target.tv_qjd = null;
    target.tv_qjd1 = null;
    target.llShop = null;
    target.img_dp = null;
    target.tv_dpdetails1 = null;
    target.tv_dpdetails2 = null;
    target.tv_dpdetails3 = null;
    target.llAll = null;
    target.scrollView = null;
    target.tv_dz = null;
    target.tvQuan = null;
    target.ivState = null;
    target.viewState = null;

    // Removing the listeners drops the anonymous classes that reference the activity, and then the
    // stored views are released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlQuanView.setOnClickListener(null);
    rlQuanView = null;
  }
}
