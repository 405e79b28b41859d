/*
 * Looks up the share screen's views in a root view, stores them in the ShareActivity's fields and
 * sends clicks on four of them to the activity's single onViewClicked handler; unbind later undoes
 * both steps. The one-argument constructor takes the activity's window decor view as that root and
 * hands off to the two-argument one. The four clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after the activity's fields are cleared. Unbind
 * works only once.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cymevik.taoke.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how unbind detects a second call.
   */
  private ShareActivity target;

  /**
   * Kept only so unbind can remove the ivBack click listener; the next three fields do the same
   * for ivSelect, cdCopyTKL and cdSharePic.
   */
  private View view2131296572;

  private View view2131296588;

  private View view2131296381;

  private View view2131296382;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Binding from the decor view lets any id in the activity's content be found, but it needs the
    // activity's window to exist already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent, so
    // a layout missing any of these ids fails here instead of leaving a null field.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not; the same View is then used as the click target.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296572 = view;
    // All four clickable views call the same onViewClicked, so the activity must tell them apart
    // by the clicked view's id. The debouncing listener drops clicks that arrive before the
    // re-enable it posts after each handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click binding are found and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvYJ = Utils.findRequiredViewAsType(source, R.id.tvYJ, "field 'tvYJ'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tvPicName, "field 'tvPicName'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tvQuan, "field 'tvQuan'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", LinearLayout.class);
    target.sdvMaxPic = Utils.findRequiredViewAsType(source, R.id.sdvMaxPic, "field 'sdvMaxPic'", SimpleDraweeView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.rcycSelect = Utils.findRequiredViewAsType(source, R.id.rcycSelect, "field 'rcycSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cdCopyTKL, "field 'cdCopyTKL' and method 'onViewClicked'");
    target.cdCopyTKL = Utils.castView(view, R.id.cdCopyTKL, "field 'cdCopyTKL'", CardView.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdSharePic, "field 'cdSharePic' and method 'onViewClicked'");
    target.cdSharePic = Utils.castView(view, R.id.cdSharePic, "field 'cdSharePic'", CardView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing target first means a repeated unbind finds null and throws before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its view tree.
    target.view = null;
    target.ivBack = null;
    target.ivSelect = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.tvYJ = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvPicName = null;
    target.ivState = null;
    target.tvView = null;
    target.tvPrice = null;
    target.tv2 = null;
    target.tvOldPrice = null;
    target.tvQuan = null;
    target.rlName = null;
    target.sdvMaxPic = null;
    target.ivCode = null;
    target.rcycSelect = null;
    target.cdCopyTKL = null;
    target.cdSharePic = null;
    target.llBottom = null;
    target.llLeft = null;

    // Each anonymous listener captured the target, so detaching them stops the views from keeping
    // the activity reachable.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
