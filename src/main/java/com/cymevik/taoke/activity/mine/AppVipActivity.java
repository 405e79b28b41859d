/*
 * VIP menu screen with its own toolbar and two entries. It registers for EventBus so the sticky
 * info subscriber keeps the latest EventBean in bean. Clicking the first entry re-posts that
 * bean's tag as sticky and opens the invite screen. The second entry opens the phone charge
 * screen, and the back button acts like the system back key.
 */
package com.cymevik.taoke.activity.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.widget.AppSystemItem;
import com.cymevik.taoke.R;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.app_vip_activity)
public class AppVipActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.sVIP1)
    AppSystemItem sVIP1;
    @BindView(R.id.sVIP2)
    AppSystemItem sVIP2;
    @BindView(R.id.sBack)
    FrameLayout sBack;
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;

    @Override
    protected void initView() {
        // The base title bar is hidden and the layout's own toolbar takes its place.
        hideTitleBar();
        supportToolBar(sToolbar);

        initEventBus(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        sBack.setOnClickListener(this);
        sVIP1.setOnClickListener(this);
        sVIP2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sBack:
                onBackPressed();
                break;
            case R.id.sVIP1:
                // Posted before goTo, so the tag is already waiting as a sticky event when
                // AppVipInviteActivity registers and reads its own EventBean.
                postSticky(null, bean.getTag());
                goTo(AppVipInviteActivity.class);
                break;
            case R.id.sVIP2:
                goTo(AppPhoneChargeActivity.class);
                break;
        }
    }

    /**
     * Sticky, so an EventBean posted before this screen registered is still delivered when it
     * registers.
     */
    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }
}
