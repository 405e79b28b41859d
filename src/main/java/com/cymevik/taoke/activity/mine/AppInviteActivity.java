/*
 * Shows the user's invite poster. initData requests it with TOKEN and tag "pic". On code "200" the
 * result is passed to glide and loaded into sInvitePic. Other codes show the server's message in a
 * dialog, and transport errors are toasted.
 */
package com.cymevik.taoke.activity.mine;

import android.widget.ImageView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResInvitePicBean;

/**
 * 邀请好友: shows the user's invite poster.
 */
@Bind(layoutId = R.layout.app_invite_activity)
public class AppInviteActivity extends BaseActivity implements RxJavaCallBack {
    @BindView(R.id.sInvitePic)
    ImageView sInvitePic;

    @Override
    protected void initView() {
        setTitleText("邀请好友");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        sHttpManager.getInvitePic(this, TOKEN, "pic", this);
    }

    @Override
    public void response(Object object, String tag) {
        showLog(object.toString());
        ResInvitePicBean bean = gson(object, ResInvitePicBean.class);
        // A non-200 reply returns before glide, so the image view keeps whatever it showed before.
        if (!bean.getCode().equals("200")) {
            Utils.hintDialog(this, bean.getMsg(), 2);
            return;
        }
        // The result is passed to glide as is, so it is loaded as the image source for sInvitePic.
        glide(bean.getResult(), sInvitePic);
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }
}
