/*
 * Attaches HomeFragment's views to its fields and later detaches them. The constructor finds each
 * id in source with the required-view helpers, which throw when an id is absent or has another
 * type. tvSearch and floBtn also get click listeners that forward to target.onViewClicked, and
 * their views are kept so unbind can remove those listeners. unbind may run only once: it nulls
 * every field and listener, and a second call throws.
 */
package com.cymevik.taoke.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bridador.base.widget.CustomGridView;
import com.bridador.base.widget.CustomListView;
import com.cymevik.taoke.R;
import com.cymevik.taoke.view.UnSlideGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvSearchView;
  private View floBtnView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for both clickable views: each is found as a plain View, then cast into its field and
    // given a listener.
    View view;
    target.sBanner = Utils.findRequiredViewAsType(source, R.id.sBanner, "field 'sBanner'", ConvenientBanner.class);
    target.sGridView = Utils.findRequiredViewAsType(source, R.id.sGridView, "field 'sGridView'", CustomGridView.class);
    target.sList = Utils.findRequiredViewAsType(source, R.id.sList, "field 'sList'", CustomListView.class);
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sRefreshLayout, "field 'sRefreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.oneIv = Utils.findRequiredViewAsType(source, R.id.oneIv, "field 'oneIv'", ImageView.class);
    target.twoIv = Utils.findRequiredViewAsType(source, R.id.twoIv, "field 'twoIv'", ImageView.class);
    target.threeIv = Utils.findRequiredViewAsType(source, R.id.threeIv, "field 'threeIv'", ImageView.class);
    target.fuorIv = Utils.findRequiredViewAsType(source, R.id.fuorIv, "field 'fuorIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Taps that come too close together are dropped, so a quick double tap calls the handler once.
    // Both views call the same handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    floBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    // The field goodthingGrid is bound to the id gv, not to an id of its own name.
    target.goodthingGrid = Utils.findRequiredViewAsType(source, R.id.gv, "field 'goodthingGrid'", UnSlideGridView.class);
    target.msgData1 = Utils.findRequiredViewAsType(source, R.id.msgData1, "field 'msgData1'", TextView.class);
    target.msgName1 = Utils.findRequiredViewAsType(source, R.id.msgName1, "field 'msgName1'", TextView.class);
    target.msgName2 = Utils.findRequiredViewAsType(source, R.id.msgName2, "field 'msgName2'", TextView.class);
    target.msgData2 = Utils.findRequiredViewAsType(source, R.id.msgData2, "field 'msgData2'", TextView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.sBanner = null;
    target.sGridView = null;
    target.sList = null;
    target.sRefreshLayout = null;
    target.mScrollView = null;
    target.oneIv = null;
    target.twoIv = null;
    target.threeIv = null;
    target.fuorIv = null;
    target.tvSearch = null;
    target.floBtn = null;
    target.llTop = null;
    target.goodthingGrid = null;
    target.msgData1 = null;
    target.msgName1 = null;
    target.msgName2 = null;
    target.msgData2 = null;
    target.msgContent = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    floBtnView.setOnClickListener(null);
    floBtnView = null;
  }
}
