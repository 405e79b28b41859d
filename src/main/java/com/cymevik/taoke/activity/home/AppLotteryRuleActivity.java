/*
 * Shows the lottery rules page. It hides the base title bar and uses its own toolbar titled 抽奖规则,
 * with an opaque red background and light status-bar text, and it closes when the back area is
 * tapped.
 */
package com.cymevik.taoke.activity.home;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.gyf.barlibrary.ImmersionBar;
import com.cymevik.taoke.R;

/**
 * 抽奖规则
 */
@Bind(layoutId = R.layout.app_lottery_rule_activity)
public class AppLotteryRuleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.sBack)
    FrameLayout sBack;
    @BindView(R.id.sTitle)
    TextView sTitle;
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sBack) {
            onBackPressed();
        }
    }

    @Override
    protected void initView() {
        hideTitleBar();
        supportToolBar(sToolbar);
        sTitle.setText("抽奖规则");
        // The colour string is ARGB, so the leading ff makes the red fully opaque.
        sToolbar.setBackgroundColor(Color.parseColor("#ffff0000"));
        // Dark font is turned off so the status-bar icons stay readable on the red bar.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void initListener() {
        sBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }
}
