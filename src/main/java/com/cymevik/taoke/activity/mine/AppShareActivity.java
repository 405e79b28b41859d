/*
 * Shows a two-tab pager of CircleFragment pages titled 每日爆款 and 宣传素材. initView creates the title
 * list and an empty fragment list. initData fills the fragment list, hands both lists to
 * ShareFragmentAdapter, and then links the tab layout to the pager.
 */
package com.cymevik.taoke.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.ShareFragmentAdapter;
import com.cymevik.taoke.base.BaseFragment;
import com.cymevik.taoke.fragment.CircleFragment;
import com.cymevik.taoke.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

@Bind(layoutId = R.layout.app_share_activity)
public class AppShareActivity extends BaseActivity {
    @BindView(R.id.sViewPager)
    CustomViewPager sViewPager;
    @BindView(R.id.sTabLayout)
    TabLayout sTabLayout;

    /**
     * Filled by initData: index 0 holds the type "1" page and index 1 the type "2" page, in the
     * same order as titles.
     */
    private List<BaseFragment> fragments;
    private List<String> titles;

    @Override
    protected void initView() {
        setTitleText("每日分享");

        titles = new ArrayList<>();
        titles.add("每日爆款");
        titles.add("宣传素材");
        fragments = new ArrayList<>();
    }

    @Override
    protected void initData() {

        // Each page gets its argument bundle before it is added. The type string "1" or "2" is the
        // only thing that differs between the two pages.
        CircleFragment circle1 = new CircleFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        circle1.setArguments(bundle1);
        fragments.add(circle1);

        CircleFragment circle2 = new CircleFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        circle2.setArguments(bundle2);
        fragments.add(circle2);

        ShareFragmentAdapter adapter = new ShareFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        sViewPager.setAdapter(adapter);
        // Linked after setAdapter, so the tab layout finds the pager's pages when it builds its
        // tabs.
        sTabLayout.setupWithViewPager(sViewPager);
    }

    @Override
    protected void initListener() {

    }
}
