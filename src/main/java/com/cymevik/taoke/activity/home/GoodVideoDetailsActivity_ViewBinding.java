/*
 * Binds the goods video detail screen's views to the fields of a GoodVideoDetailsActivity and
 * connects its clickable views to that activity's onViewClicked. The constructor looks up each
 * view by id under a root view, checks its type and stores it on the activity. Five views (ivBack,
 * tvShare, tvBuy, tvSharePrice, rlQuan) also get a click listener, and they are kept here as well.
 * unbind later nulls every activity field and removes those five listeners. The layout must
 * already be inflated when the constructor runs, and unbind may run only once.
 */
package com.cymevik.taoke.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.taoke.view.MyScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cymevik.taoke.R;

/**
 * The activity being bound; it is set to null by unbind, which is how a second unbind is detected.
 */
public class GoodVideoDetailsActivity_ViewBinding implements Unbinder {
  private GoodVideoDetailsActivity target;

  /**
   * The five clickable views are held here, apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after it has nulled those fields.
   */
  private View ivBackView;

  private View rlQuanView;

  private View tvBuyView;

  private View tvShareView;

  private View tvSharePriceView;

  /**
   * The root is the window's decor view, so ids are searched across the whole activity window;
   * call this only after the content view is set.
   */
  @UiThread
  public GoodVideoDetailsActivity_ViewBinding(GoodVideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodVideoDetailsActivity_ViewBinding(final GoodVideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view found under ivBack is not an ImageView, so a layout change of
    // view type fails here rather than at first use.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until the current
    // one has been handed back to the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share one handler, which has to tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // The findRequiredViewAsType lines combine lookup and type check for views that need no
    // listener.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_qjd = Utils.findRequiredViewAsType(source, R.id.tv_qjd, "field 'tv_qjd'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.img_dp = Utils.findRequiredViewAsType(source, R.id.img_dp, "field 'img_dp'", SimpleDraweeView.class);
    target.tv_dpdetails2 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails2, "field 'tv_dpdetails2'", TextView.class);
    target.tv_dpdetails3 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails3, "field 'tv_dpdetails3'", TextView.class);
    target.tv_yf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tv_yf'", TextView.class);
    target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
    target.recycLike = Utils.findRequiredViewAsType(source, R.id.recycLike, "field 'recycLike'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tvQuan, "field 'tvQuan'", TextView.class);
    target.tv_qjd1 = Utils.findRequiredViewAsType(source, R.id.tv_qjd1, "field 'tv_qjd1'", TextView.class);
    target.recycPic = Utils.findRequiredViewAsType(source, R.id.recycPic, "field 'recycPic'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    // line and viewState are stored as plain View, so any view type in the layout is accepted for
    // them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // tvShare, tvBuy, tvSharePrice and rlQuan follow the same pattern as ivBack: look up, cast,
    // remember, attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewState = Utils.findRequiredView(source, R.id.viewState, "field 'viewState'");
    target.shi = Utils.findRequiredViewAsType(source, R.id.shi, "field 'shi'", TextView.class);
    target.tu = Utils.findRequiredViewAsType(source, R.id.tu, "field 'tu'", TextView.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rlState, "field 'rlState'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tv_dpdetails1 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails1, "field 'tv_dpdetails1'", TextView.class);
    target.tv_yhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tv_yhq'", TextView.class);
    target.tv_datatime = Utils.findRequiredViewAsType(source, R.id.tv_datatime, "field 'tv_datatime'", TextView.class);
    target.tv_sharezhuan = Utils.findRequiredViewAsType(source, R.id.tv_sharezhuan, "field 'tv_sharezhuan'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSharePrice, "field 'tvSharePrice' and method 'onViewClicked'");
    target.tvSharePrice = Utils.castView(view, R.id.tvSharePrice, "field 'tvSharePrice'", TextView.class);
    tvSharePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlQuan, "field 'rlQuan' and method 'onViewClicked'");
    target.rlQuan = Utils.castView(view, R.id.rlQuan, "field 'rlQuan'", RelativeLayout.class);
    rlQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollView must be this project's MyScrollView, not a plain ScrollView, or the cast fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodVideoDetailsActivity target = this.target;
    // Reading and clearing the target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound; any use of
    // them after this fails with a NullPointerException.
    target.ivBack = null;
    target.vp = null;
    target.tv_qjd = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tv_xl = null;
    target.img_dp = null;
    target.tv_dpdetails2 = null;
    target.tv_dpdetails3 = null;
    target.tv_yf = null;
    target.tv_dz = null;
    target.recycLike = null;
    target.tv1 = null;
    target.tvQuan = null;
    target.tv_qjd1 = null;
    target.recycPic = null;
    target.llAll = null;
    target.line = null;
    target.tvShare = null;
    target.tvBuy = null;
    target.viewState = null;
    target.shi = null;
    target.tu = null;
    target.rlState = null;
    target.tvState = null;
    target.ivState = null;
    target.tvOldPrice = null;
    target.tv_dpdetails1 = null;
    target.tv_yhq = null;
    target.tv_datatime = null;
    target.tv_sharezhuan = null;
    target.tvDes = null;
    target.tvCollect = null;
    target.tvSharePrice = null;
    target.tvNum = null;
    target.rlQuan = null;
    target.scrollView = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener that captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlQuanView.setOnClickListener(null);
    rlQuanView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvSharePriceView.setOnClickListener(null);
    tvSharePriceView = null;
  }
}
