/*
 * Connects the views of AppMineFragment's layout to its fields and click handling using Butter
 * Knife. The constructor looks up each view under the given source view and stores nineteen of
 * them in the fragment's fields. It attaches a debouncing click listener to thirteen views, each
 * one forwarding to the fragment's onViewClicked. Views that only need a listener are kept in this
 * object's own fields, so that unbind can later detach those listeners and clear every reference
 * the constructor set.
 */
package com.cymevik.taoke.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridador.base.widget.AppSystemItem;
import com.bridador.base.widget.CircleImageView;
import com.cymevik.taoke.R;

/**
 * Holds the fragment until unbind runs; a null target marks the binding as already released.
 */
public class AppMineFragment_ViewBinding implements Unbinder {
  private AppMineFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener; for sCoupons
   * through mService the fragment has no field of its own, so this is the sole reference.
   */
  private View mSettingView;
  private View sPhoneBalanceView;
  private View sPhoneRechargeView;
  private View sCouponsView;
  private View sBugCardView;
  private View sOrderView;
  private View sInviteCodeView;
  private View mScoreShopView;
  private View sMarketView;
  private View sApplyView;
  private View sNoticeView;
  private View sHelperView;
  private View mServiceView;

  /**
   * Must run on the main thread, with source being the inflated root containing all the ids below;
   * an absent id makes the lookup throw an IllegalStateException whose message includes the quoted
   * description, so the layout and this list must stay in step.
   */
  @UiThread
  public AppMineFragment_ViewBinding(final AppMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, optionally cast into a fragment field,
    // remembered for unbind, then given its listener.
    View view;
    target.mShare = Utils.findRequiredViewAsType(source, R.id.mShare, "field 'mShare'", ImageView.class);
    target.sVIP = Utils.findRequiredViewAsType(source, R.id.sVIP, "field 'sVIP'", TextView.class);
    target.sLoginLayout = Utils.findRequiredView(source, R.id.sLoginLayout, "field 'sLoginLayout'");
    target.sMineInfoLayout = Utils.findRequiredView(source, R.id.sMineInfoLayout, "field 'sMineInfoLayout'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The grade field is filled from the view with id yse, not from an id named grade, so renaming
    // either side must keep this pairing.
    target.grade = Utils.findRequiredViewAsType(source, R.id.yse, "field 'grade'", TextView.class);
    target.sWithdraw = Utils.findRequiredViewAsType(source, R.id.sWithdraw, "field 'sWithdraw'", TextView.class);
    target.sAvatar = Utils.findRequiredViewAsType(source, R.id.sAvatar, "field 'sAvatar'", CircleImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.sTitle = Utils.findRequiredViewAsType(source, R.id.sTitle, "field 'sTitle'", TextView.class);
    // Looked up as a plain View first so the same object can both be cast into the fragment's
    // TextView field and receive the listener; a view of another type fails the cast with an
    // exception.
    view = Utils.findRequiredView(source, R.id.mSetting, "field 'mSetting' and method 'onViewClicked'");
    target.mSetting = Utils.castView(view, R.id.mSetting, "field 'mSetting'", TextView.class);
    mSettingView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled in the same frame, so rapid taps do not fire the handler twice; the clicked view is
    // passed through so a single handler serves all thirteen views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sToday = Utils.findRequiredViewAsType(source, R.id.sToday, "field 'sToday'", TextView.class);
    target.sLastDay = Utils.findRequiredViewAsType(source, R.id.sLastDay, "field 'sLastDay'", TextView.class);
    target.sMonth = Utils.findRequiredViewAsType(source, R.id.sMonth, "field 'sMonth'", TextView.class);
    target.sLastMonth = Utils.findRequiredViewAsType(source, R.id.sLastMonth, "field 'sLastMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sPhoneBalance, "field 'sPhoneBalance' and method 'onViewClicked'");
    target.sPhoneBalance = Utils.castView(view, R.id.sPhoneBalance, "field 'sPhoneBalance'", AppSystemItem.class);
    sPhoneBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sPhoneRecharge, "field 'sPhoneRecharge' and method 'onViewClicked'");
    target.sPhoneRecharge = Utils.castView(view, R.id.sPhoneRecharge, "field 'sPhoneRecharge'", AppSystemItem.class);
    sPhoneRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are only click targets: the fragment keeps no field for them, and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.sCoupons, "method 'onViewClicked'");
    sCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sBugCard, "method 'onViewClicked'");
    sBugCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sOrder, "method 'onViewClicked'");
    sOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sInviteCode, "method 'onViewClicked'");
    sInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mScoreShop, "method 'onViewClicked'");
    mScoreShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sMarket, "method 'onViewClicked'");
    sMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sApply, "method 'onViewClicked'");
    sApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sNotice, "method 'onViewClicked'");
    sNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sHelper, "method 'onViewClicked'");
    sHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mService, "method 'onViewClicked'");
    mServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and clearing the field before anything else makes a second
    // unbind call throw instead of touching the views again.
    AppMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every fragment field lets the views be garbage collected after the fragment's view
    // is destroyed while the fragment itself lives on.
    target.mShare = null;
    target.sVIP = null;
    target.sLoginLayout = null;
    target.sMineInfoLayout = null;
    target.phone = null;
    target.money = null;
    target.grade = null;
    target.sWithdraw = null;
    target.sAvatar = null;
    target.mToolbar = null;
    target.mScrollView = null;
    target.sTitle = null;
    target.mSetting = null;
    target.sToday = null;
    target.sLastDay = null;
    target.sMonth = null;
    target.sLastMonth = null;
    target.sPhoneBalance = null;
    target.sPhoneRecharge = null;

    // Listeners are removed because each anonymous listener holds the fragment; leaving them would
    // keep it reachable from the views.
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    sPhoneBalanceView.setOnClickListener(null);
    sPhoneBalanceView = null;
    sPhoneRechargeView.setOnClickListener(null);
    sPhoneRechargeView = null;
    sCouponsView.setOnClickListener(null);
    sCouponsView = null;
    sBugCardView.setOnClickListener(null);
    sBugCardView = null;
    sOrderView.setOnClickListener(null);
    sOrderView = null;
    sInviteCodeView.setOnClickListener(null);
    sInviteCodeView = null;
    mScoreShopView.setOnClickListener(null);
    mScoreShopView = null;
    sMarketView.setOnClickListener(null);
    sMarketView = null;
    sApplyView.setOnClickListener(null);
    sApplyView = null;
    sNoticeView.setOnClickListener(null);
    sNoticeView = null;
    sHelperView.setOnClickListener(null);
    sHelperView = null;
    mServiceView.setOnClickListener(null);
    mServiceView = null;
  }
}
