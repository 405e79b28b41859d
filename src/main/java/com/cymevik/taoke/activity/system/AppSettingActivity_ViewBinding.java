/*
 * Connects the views of AppSettingActivity's layout to its fields and disconnects them again.
 * Either constructor looks each view up by id in the source view and stores it in the matching
 * field of the activity. unbind later clears every one of those fields and the stored target, and
 * it may be called only once per binding.
 */
package com.cymevik.taoke.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.widget.AppSystemItem;
import com.bridador.base.widget.CircleImageView;
import com.cymevik.taoke.R;

public class AppSettingActivity_ViewBinding implements Unbinder {
  private AppSettingActivity target;

  @UiThread
  public AppSettingActivity_ViewBinding(AppSettingActivity target) {
    // With no source given, views are looked up under the activity's window decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSettingActivity_ViewBinding(AppSettingActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to be present in the layout with the named type, and the
    // description string names the field in the failure message.
    target.sAvatarLayout = Utils.findRequiredViewAsType(source, R.id.sAvatarLayout, "field 'sAvatarLayout'", LinearLayout.class);
    target.sAvatar = Utils.findRequiredViewAsType(source, R.id.sAvatar, "field 'sAvatar'", CircleImageView.class);
    target.sNickName = Utils.findRequiredViewAsType(source, R.id.sNickName, "field 'sNickName'", AppSystemItem.class);
    target.sAuthorize = Utils.findRequiredViewAsType(source, R.id.sAuthorize, "field 'sAuthorize'", AppSystemItem.class);
    target.sAliNum = Utils.findRequiredViewAsType(source, R.id.sAliNum, "field 'sAliNum'", AppSystemItem.class);
    target.sBugCard = Utils.findRequiredViewAsType(source, R.id.sBugCard, "field 'sBugCard'", AppSystemItem.class);
    target.sLogout = Utils.findRequiredViewAsType(source, R.id.sLogout, "field 'sLogout'", TextView.class);
    target.sPrivacy = Utils.findRequiredViewAsType(source, R.id.sPrivacy, "field 'sPrivacy'", TextView.class);
    target.sPrivacy1 = Utils.findRequiredViewAsType(source, R.id.sPrivacy1, "field 'sPrivacy1'", TextView.class);
    target.sChangePwd = Utils.findRequiredViewAsType(source, R.id.sChangePwd, "field 'sChangePwd'", AppSystemItem.class);
    target.sVersion = Utils.findRequiredViewAsType(source, R.id.sVersion, "field 'sVersion'", AppSystemItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws instead of
    // running twice.
    this.target = null;

    // Dropping these references lets the views go along with the layout once the activity no
    // longer uses them.
    target.sAvatarLayout = null;
    target.sAvatar = null;
    target.sNickName = null;
    target.sAuthorize = null;
    target.sAliNum = null;
    target.sBugCard = null;
    target.sLogout = null;
    target.sPrivacy = null;
    target.sPrivacy1 = null;
    target.sChangePwd = null;
    target.sVersion = null;
  }
}
