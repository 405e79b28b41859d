package com.cymevik.taoke.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.http.rxjava.RxJavaManager;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResRecommendCateBean;
import com.cymevik.taoke.fragment.main.AppMainCommon1Fragment;
import com.cymevik.taoke.fragment.main.AppMainCommonFragment;
import com.cymevik.taoke.fragment.main.AppMainRecommendFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Main (privilege) tab: "推荐" first, then one page per category from the server (list type "1"
 * a list, otherwise a grid), then the VIP page.
 */
public class AppMainFragment extends BaseFragment implements RxJavaCallBack {

    @BindView(R.id.sTabLayout)
    TabLayout sTabLayout;
    @BindView(R.id.sPager)
    ViewPager sPager;

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        RxJavaManager.getInstance().http(getActivity(), RxJavaManager.getInstance().getApi().getTabCate(new HashMap<String, String>()), "tab_cate", this);
    }

    @Override
    public void response(Object o, String tag) {
        ResRecommendCateBean bean = gson(o, ResRecommendCateBean.class);
        List<ResRecommendCateBean.ResultBean> cates = new ArrayList<>();
        if (bean.getCode().equals("200")) {
            cates = bean.getResult();
        } else {
            toast(bean.getMsg());
        }
        setPages(cates);
    }

    @Override
    public void error(String msg) {
        toast(msg);
        setPages(new ArrayList<ResRecommendCateBean.ResultBean>());
    }

    private void setPages(List<ResRecommendCateBean.ResultBean> cates) {
        fragments.add(new AppMainRecommendFragment());
        titles.add("推荐");
        for (ResRecommendCateBean.ResultBean cate : cates) {
            fragments.add("1".equals(cate.getListtype()) ? AppMainCommon1Fragment.getInstance(cate.getFid()) : AppMainCommonFragment.getInstance(cate.getFid()));
            titles.add(cate.getTitle());
        }
        fragments.add(new AppVipFragment());
        titles.add("VIP");
        sPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        sTabLayout.setupWithViewPager(sPager);
    }
}
