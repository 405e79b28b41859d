/*
 * Shows three tappable entries that each open a web page at a URL fetched from the server when the
 * fragment loads. initData starts the request with this object as callback, and response stores
 * the three URLs. onViewClicked only navigates once the user has a token and the matching URL is
 * non-empty. The first entry goes through a location permission request, and its navigation
 * happens in permissionSuccess.
 */
package com.cymevik.taoke.fragment;

import android.view.View;

import butterknife.OnClick;

import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.activity.system.AppRefuelActivity;
import com.cymevik.taoke.activity.system.AppKFCWebActivity;
import com.cymevik.taoke.bean.ResVipUrlBean;
import com.cymevik.taoke.utils.SPUtils;

public class AppVipFragment extends BaseFragment implements RxJavaCallBack {
    /**
     * All three URLs start empty, so a tap before the response arrives, or after a failed one,
     * shows a toast instead of opening a page.
     */
    private String m365Url = "";

    private String mCarUrl = "";

    private String mOilUrl = "";

    @Override
    protected void initData() {
        sHttpManager.getUrl(getActivity(), this);
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.mVip1, R.id.mVip2, R.id.mVip3})
    public void onViewClicked(View view) {
        String token = SPUtils.getToken();
        if (isEmpty(token)) {
            goToFromBottom(AppLoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.mVip1:
                if (isEmpty(mCarUrl)) {
                    toast("无法获取跳转链接, 请联系管理员");
                    return;
                }
                // Navigation for this entry is deferred: permissionSuccess opens the refuel screen
                // once location access is granted under request code 10005.
                requestPermission(AppConstant.LOCATION_REQUEST_PERMISSIONS, 10005);
                break;
            case R.id.mVip2:
                if (isEmpty(m365Url)) {
                    toast("无法获取跳转链接, 请联系管理员");
                    return;
                }
                postSticky(null, m365Url);
                goTo(AppKFCWebActivity.class);
                break;
            case R.id.mVip3:
                if (isEmpty(mOilUrl)) {
                    toast("无法获取跳转链接, 请联系管理员");
                    return;
                }
                postSticky(null, mOilUrl, "信用加油");
                goTo(AppKFCWebActivity.class);
                break;
        }
    }


    @Override
    public void response(Object data, String tag) {
        showLog(data.toString());
        ResVipUrlBean bean = gson(data, ResVipUrlBean.class);
        // Any code other than the string 200 leaves the previous URLs in place; a missing result
        // does the same.
        if (!bean.getCode().equals("200")) {
            toast(bean.getMsg());
            return;
        }
        ResVipUrlBean.ResultBean resultBean = bean.getResult();
        if (resultBean != null) {
            m365Url = resultBean.get_$365();
            mCarUrl = resultBean.getCar();
            mOilUrl = resultBean.getOil();
        }
    }

    @Override
    public void error(String message) {
        toast(message);
    }

    @Override
    protected void permissionSuccess(int requestCode) {
        postSticky(null, mCarUrl, "AppMainRecommendFragment");
        goTo(AppRefuelActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_vip_fragment;
    }
}
