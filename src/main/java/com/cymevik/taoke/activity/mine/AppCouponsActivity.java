/*
 * Lists the coupons the user has taken. initData requests them with TOKEN and tag "list". response
 * checks the code, shows a hint dialog when the list is empty, and then gives the list a new
 * adapter. Transport errors are toasted.
 */
package com.cymevik.taoke.activity.mine;

import android.widget.ListView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.CouponsListAdapter;
import com.cymevik.taoke.bean.ResCouponsListBean;

/**
 * 我的代金券: the coupons the user has taken.
 */
@Bind(layoutId = R.layout.app_coupons_activity)
public class AppCouponsActivity extends BaseActivity implements RxJavaCallBack {
    @BindView(R.id.sList)
    ListView sList;

    @Override
    protected void initView() {
        setTitleText("我的代金券");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        sHttpManager.getCouponsList(this, TOKEN, "list", this);
    }

    @Override
    public void response(Object object, String tag) {
        showLog(object.toString());
        ResCouponsListBean bean = gson(object, ResCouponsListBean.class);
        // A non-200 code shows the server's message and leaves the list unchanged.
        if (!bean.getCode().equals("200")) {
            Utils.hintDialog(this, bean.getMsg(), 2);
            return;
        }
        // An empty result still falls through to the adapter, so the list shows no rows behind the
        // hint dialog.
        if (bean.getResult().isEmpty()) {
            Utils.hintDialog(this, "暂无代金券", 2);
        }
        // Each response makes a new adapter over the result list; no earlier list is kept.
        sList.setAdapter(new CouponsListAdapter(this, bean.getResult(), R.layout.app_coupons_list_item_layout));
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }
}
