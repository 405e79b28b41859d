/*
 * Connects AppMainActivity's layout to its fields and click handler. The constructor finds sGroup,
 * sCall and sClassify by id and assigns them to the activity. It sends clicks on sCall, sClassify
 * and sFind to onViewClicked. unbind undoes all of this once.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymevik.taoke.R;
import com.cymevik.taoke.view.CustomRadioButton;

public class AppMainActivity_ViewBinding implements Unbinder {
  private AppMainActivity target;

  private View sCallView;
  private View sClassifyView;
  private View sFindView;

  @UiThread
  public AppMainActivity_ViewBinding(AppMainActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppMainActivity_ViewBinding(final AppMainActivity target, View source) {
    this.target = target;

    View view;
    target.sGroup = Utils.findRequiredViewAsType(source, R.id.sGroup, "field 'sGroup'", RadioGroup.class);
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.sCall, "field 'sCall' and method 'onViewClicked'");
    target.sCall = Utils.castView(view, R.id.sCall, "field 'sCall'", CustomRadioButton.class);
    sCallView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so rapid
    // taps don't cause repeated permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sClassify, "field 'sClassify' and method 'onViewClicked'");
    target.sClassify = Utils.castView(view, R.id.sClassify, "field 'sClassify'", CustomRadioButton.class);
    sClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // sFind has no field in the activity and only gets the click listener.
    view = Utils.findRequiredView(source, R.id.sFind, "method 'onViewClicked'");
    sFindView = view;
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
    AppMainActivity target = this.target;
    // A second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sGroup = null;
    target.sCall = null;
    target.sClassify = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    sCallView.setOnClickListener(null);
    sCallView = null;
    sClassifyView.setOnClickListener(null);
    sClassifyView = null;
    sFindView.setOnClickListener(null);
    sFindView = null;
  }
}
