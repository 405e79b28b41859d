/*
 * Connects AppBindPayActivity to its layout: six view fields are looked up by id, and five views
 * get click listeners that forward to onViewClicked. Each clickable view is also kept in a field
 * of this class, so unbind can clear the fields on the activity and detach every listener.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;

public class AppBindPayActivity_ViewBinding implements Unbinder {
  private AppBindPayActivity target;

  /**
   * Each of the view fields below holds one clickable view only so that unbind can remove its
   * listener later.
   */
  private View view2131296572;

  private View view2131297204;

  private View view2131297202;

  private View view2131297328;

  private View view2131296878;

  @UiThread
  public AppBindPayActivity_ViewBinding(AppBindPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppBindPayActivity_ViewBinding(final AppBindPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // tvCode is both a field and a click target, so it is found once, then cast to Button and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", Button.class);
    view2131297202 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etZhang = Utils.findRequiredViewAsType(source, R.id.etZhang, "field 'etZhang'", EditText.class);
    // ivBack, tvConfirm, tv_zc and resign_button are bound only for clicks and are not assigned to
    // activity fields.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onViewClicked'");
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // resign_button is wired to the same handler as the others, and onViewClicked decides by id
    // what to do.
    view = Utils.findRequiredView(source, R.id.resign_button, "method 'onViewClicked'");
    view2131296878 = view;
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
    AppBindPayActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from keeping references to its views after unbind.
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etName = null;
    target.etZhang = null;

    // The anonymous listeners capture target, so clearing them drops the views' references back to
    // the activity.
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
  }
}
