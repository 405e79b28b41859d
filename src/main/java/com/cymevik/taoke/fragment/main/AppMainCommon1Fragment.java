/*
 * Shows one main-page category as a list: initData reads a category id from the fragment's
 * arguments, asks sHttpManager for that category's detail, and response fills sCateList from the
 * reply. Instances must come from getInstance, because getArguments() returns null on a fragment
 * that was never given arguments, and initData would then fail. Tapping a row sends a logged-out
 * user to the login screen and a logged-in user to AppKFCWebActivity with that row's thirdid and
 * title.
 */
package com.cymevik.taoke.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.CustomListView;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.activity.system.AppKFCWebActivity;
import com.cymevik.taoke.adapter.MainCommonAdapter1;
import com.cymevik.taoke.bean.ResMainCommonBean;

import java.util.List;

public class AppMainCommon1Fragment extends BaseFragment implements AdapterView.OnItemClickListener, RxJavaCallBack {

    @BindView(R.id.sCateList)
    CustomListView sCateList;

    private List<ResMainCommonBean.ResultBean.DataBean> commonList;

    /**
     * Stores the id under "id" in the arguments Bundle, where initData reads it back; Android
     * keeps a fragment's arguments when it recreates the fragment.
     */
    public static AppMainCommon1Fragment getInstance(String id) {

        AppMainCommon1Fragment fragment = new AppMainCommon1Fragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", id);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

        sCateList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

        String id = getArguments().getString("id");

        sHttpManager.getMainCateDetail(getActivity(), id, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // commonList is read only on a tap, and rows exist only once response has built the
        // adapter from that same list, so position indexes loaded data.
        if (!s.getBoolean("IS_LOGIN")) {

            postSticky(null, "", "un_new_main");
            goToFromBottom(AppLoginActivity.class);
        } else {

            postSticky(null, commonList.get(position).getThirdid(), commonList.get(position).getTitle());
            goTo(AppKFCWebActivity.class);
        }
    }

    @Override
    public void response(Object o, String tag) {

        // The tag is not checked, because this fragment makes a single request and treats every
        // reply as its category detail. code arrives as a string and only "200" counts as success;
        // any other value shows msg in a hint dialog and leaves the list as it was.
        ResMainCommonBean bean = gson(o, ResMainCommonBean.class);

        if (!bean.getCode().equals("200")) {

            Utils.hintDialog(getActivity(), bean.getMsg(), 2);
        } else {

            commonList = bean.getResult().getData();

            MainCommonAdapter1 adapter =
                    new MainCommonAdapter1(getActivity(), commonList, R.layout.app_main_common_item1_layout1);
            sCateList.setAdapter(adapter);
        }
    }

    @Override
    public void error(String s) {

        toast(s);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.app_main_common1_fragment;
    }
}
