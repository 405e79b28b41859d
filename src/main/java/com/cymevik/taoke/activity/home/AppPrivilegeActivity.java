/*
 * Shows a list of membership categories and opens a web screen for a tapped entry. initView sets
 * the title and a vertical list with a divider, and initData asks sHttpManager.vipCate for the
 * data, with this activity as the callback. response parses the reply into ResVipCateBean and
 * fills the list through VipCateAdapter, whose sub-item clicks come back to appItemClick.
 */
package com.cymevik.taoke.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.recycler.XRecyclerDivider;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppKFCWebActivity;
import com.cymevik.taoke.adapter.VipCateAdapter;
import com.cymevik.taoke.adapter.VipCateItemAdapter;
import com.cymevik.taoke.bean.ResVipCateBean;

import java.util.List;

@Bind(layoutId = R.layout.app_privilege_activity)
public class AppPrivilegeActivity extends BaseActivity implements RxJavaCallBack, VipCateItemAdapter.AppItemClickListener {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    @Override
    protected void initView() {
        setTitleText("会员特权");

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new XRecyclerDivider(30));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

        sHttpManager.vipCate(this, this);
    }

    @Override
    public void response(Object o, String tag) {

        ResVipCateBean cateBean = gson(o, ResVipCateBean.class);
        // A code other than "200" shows the server message, and no adapter is ever set.
        if (!cateBean.getCode().equals("200")) {
            toast(cateBean.getMsg());
            return;
        }

        List<ResVipCateBean.ResultBean> result = cateBean.getResult();

        // A null or empty result leaves the list blank and attaches no click listener, so
        // appItemClick cannot fire.
        if (result != null && result.size() > 0) {

            VipCateAdapter adapter = new VipCateAdapter(this, result, R.layout.item_vip_cate_layout);
            mRecycler.setAdapter(adapter);

            adapter.setAppItemClickListener(this);
        }
    }

    @Override
    public void error(String msg) {

        toast(msg);
    }

    @Override
    public void appItemClick(int position, int subPosition, String data) {

        // The clicked item's data is posted before goTo, so it is already sent when
        // AppKFCWebActivity is opened.
        postSticky(null, data);

        goTo(AppKFCWebActivity.class);
    }
}
