/*
 * Finds the app download page's views in a root view, assigns them to the ShareAppActivity's
 * fields and sends clicks on four of them to the activity's onViewClicked; unbind clears all of it
 * once. The one-argument constructor takes the root from the activity's window decor view. The
 * clickable views are held in this object's own fields, so their listeners can be removed after
 * the activity's fields are nulled.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cymevik.taoke.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a second call and rejects it.
   */
  private ShareAppActivity target;

  /**
   * Holds the ivBack view for listener removal in unbind; the next three fields do the same for
   * tvCopy, tvCopy2 and tvDownApp.
   */
  private View view2131296572;

  private View view2131297209;

  private View view2131297210;

  private View view2131297212;

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException naming the field, so the layout must contain
    // every id bound here.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296572 = view;
    // ivBack, tvCopy, tvCopy2 and tvDownApp all share onViewClicked, which chooses its action by
    // the clicked view's id. The debouncing wrapper drops clicks that arrive before the re-enable
    // posted after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // The type check means a banner id on some other view type fails at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopy2, "field 'tvCopy2' and method 'onViewClicked'");
    target.tvCopy2 = Utils.castView(view, R.id.tvCopy2, "field 'tvCopy2'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDownApp, "field 'tvDownApp' and method 'onViewClicked'");
    target.tvDownApp = Utils.castView(view, R.id.tvDownApp, "field 'tvDownApp'", TextView.class);
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppActivity target = this.target;
    // target is read, checked and nulled before any field is touched, so a repeated call fails
    // without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.banner = null;
    target.tvCode = null;
    target.tvCopy = null;
    target.tvCopy2 = null;
    target.tvDownApp = null;

    // Removing each listener drops the activity reference that the anonymous classes captured in
    // the constructor.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
  }
}
