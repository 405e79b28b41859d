/*
 * Binds AppMainCateListActivity's top image, grid, list and their two scroll views to the views
 * with matching ids, and clears all five on unbind.
 */
package com.cymevik.taoke.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.CustomGridView;
import com.bridador.base.widget.CustomListView;
import com.cymevik.taoke.R;

public class AppMainCateListActivity_ViewBinding implements Unbinder {
  private AppMainCateListActivity target;

  @UiThread
  public AppMainCateListActivity_ViewBinding(AppMainCateListActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppMainCateListActivity_ViewBinding(AppMainCateListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has a different class, such as a plain GridView where a CustomGridView is expected.
    target.sTopImg = Utils.findRequiredViewAsType(source, R.id.sTopImg, "field 'sTopImg'", ImageView.class);
    target.sGrid = Utils.findRequiredViewAsType(source, R.id.sGrid, "field 'sGrid'", CustomGridView.class);
    target.sGridScroll = Utils.findRequiredViewAsType(source, R.id.sGridScroll, "field 'sGridScroll'", ScrollView.class);
    target.sList = Utils.findRequiredViewAsType(source, R.id.sList, "field 'sList'", CustomListView.class);
    target.sListScroll = Utils.findRequiredViewAsType(source, R.id.sListScroll, "field 'sListScroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMainCateListActivity target = this.target;
    // Only the first unbind succeeds, because target is nulled and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sTopImg = null;
    target.sGrid = null;
    target.sGridScroll = null;
    target.sList = null;
    target.sListScroll = null;
  }
}
