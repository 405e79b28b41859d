/*
 * Shows the privacy policy text from a string resource under the title 隐私政策, with no listeners or
 * data to load.
 */
package com.cymevik.taoke.activity.system;

import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.cymevik.taoke.R;

/**
 * The privacy policy, opened from the login, sign-up, password and settings screens.
 */
@Bind(layoutId = R.layout.app_privacy_activity)
public class AppPrivacyActivity extends BaseActivity {
    /**
     * Bound to the view with id tvs, which receives the whole policy text.
     */
    @BindView(R.id.tvs)
    TextView tv;

    @Override
    protected void initView() {
        setTitleText("隐私政策");
        tv.setText(R.string.privacy_policy);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
