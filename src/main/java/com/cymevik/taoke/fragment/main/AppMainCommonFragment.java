/*
 * Shows one main-page category as a header image above a grid. initData reads the "id" argument
 * and asks sHttpManager for that category's detail. response then loads the top image with glide
 * and fills sCateList. A tap sends the user to the login screen when IS_LOGIN is false, and
 * otherwise to AppKFCWebActivity with the tapped item's thirdid. Instances come from getInstance,
 * since initData reads an argument that only getInstance sets.
 */
package com.cymevik.taoke.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.CustomGridView;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.activity.system.AppKFCWebActivity;
import com.cymevik.taoke.adapter.MainCommonAdapter;
import com.cymevik.taoke.bean.ResMainCommonBean;

import java.util.List;

public class AppMainCommonFragment extends BaseFragment implements RxJavaCallBack, AdapterView.OnItemClickListener {

    @BindView(R.id.sTopImg)
    ImageView sTopImg;
    @BindView(R.id.sCateList)
    CustomGridView sCateList;

    private List<ResMainCommonBean.ResultBean.DataBean> commonList;

    /**
     * Puts the id into the arguments Bundle under "id", the key initData reads.
     */
    public static AppMainCommonFragment getInstance(String id) {

        AppMainCommonFragment fragment = new AppMainCommonFragment();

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
    public void response(Object o, String tag) {

        // Every reply is treated as the category detail, whatever its tag. Only the string code
        // "200" fills the views; any other code shows the server's msg in a hint dialog, and the
        // image and grid keep their contents.
        ResMainCommonBean bean = gson(o, ResMainCommonBean.class);

        if (!bean.getCode().equals("200")) {

            Utils.hintDialog(getActivity(), bean.getMsg(), 2);
        } else {

            glide(bean.getResult().getImg(), sTopImg);
            commonList = bean.getResult().getData();

            MainCommonAdapter adapter =
                    new MainCommonAdapter(getActivity(), commonList, R.layout.app_main_common_item1_layout);
            sCateList.setAdapter(adapter);
        }
    }

    @Override
    public void error(String s) {

        toast(s);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (!s.getBoolean("IS_LOGIN")) {

            postSticky(null, "", "un_new_main");
            goToFromBottom(AppLoginActivity.class);
        } else {

            // Unlike the list variant, this posts only thirdid, with no title.
            postSticky(null, commonList.get(position).getThirdid());
            goTo(AppKFCWebActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.app_main_common_fragment;
    }
}
