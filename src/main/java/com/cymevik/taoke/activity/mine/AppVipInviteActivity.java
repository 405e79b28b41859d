/*
 * Invite-to-upgrade screen that picks a status image from the tag of a sticky EventBean. initView
 * styles the title bar in a yellow and white scheme and registers for EventBus, which lets the
 * sticky info subscriber store the bean. initData then switches on that bean's tag.
 */
package com.cymevik.taoke.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.cymevik.taoke.R;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.app_vip_invite_activity)
public class AppVipInviteActivity extends BaseActivity {
    @BindView(R.id.sVipStatus)
    ImageView sVipStatus;
    @BindView(R.id.sVipPrivilege)
    TextView sVipPrivilege;

    @Override
    protected void initView() {
        setTitleText("邀请用户升级");
        setToolBarColor(Color.parseColor("#FBC003"));
        setTitleTextColor(Color.WHITE);

        initEventBus(this);
    }

    @Override
    protected void initData() {
        // Tags "0" to "3" choose icon_invite_0 to icon_invite_3. For "3" the privilege text is
        // also made fully opaque. Any other tag leaves both views unchanged.
        String tag = bean.getTag();
        showLog(tag);
        switch (tag) {
            case "0":
                sVipStatus.setBackgroundResource(R.drawable.icon_invite_0);
                break;
            case "1":
                sVipStatus.setBackgroundResource(R.drawable.icon_invite_1);
                break;
            case "2":
                sVipStatus.setBackgroundResource(R.drawable.icon_invite_2);
                break;
            case "3":
                sVipStatus.setBackgroundResource(R.drawable.icon_invite_3);
                sVipPrivilege.setAlpha(1f);
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Delivery of the sticky event at registration is what fills bean before initData reads it.
     */
    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity once the base onCreate has finished.
        ButterKnife.bind(this);
    }
}
