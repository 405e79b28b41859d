/*
 * Shows two card tabs, each an AppCardFragment in a ViewPager, plus a back button and a link to
 * the purchase records. initView creates the fragments that initData hands to CardAdapter along
 * with the titles, so initView has to run first. Whenever the user selects a page, onPageSelected
 * works out that page's type, "1" or "2", and calls freshData on that page's fragment with it.
 */
package com.cymevik.taoke.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.Bind;
import com.gyf.barlibrary.ImmersionBar;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.viewpager.CardAdapter;
import com.cymevik.taoke.fragment.AppCardFragment;

import java.util.ArrayList;
import java.util.List;

@Bind(layoutId = R.layout.app_card_activity)
public class AppCardActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.sTabLayout)
    TabLayout sTabLayout;
    @BindView(R.id.sPager)
    ViewPager sPager;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.sBuyRecord)
    TextView sBuyRecord;

    private List<BaseFragment> fragments;

    /**
     * Tab labels in fragment order: the first tab shows the first title.
     */
    private String[] titles = {"购物卡", "自提及冠名定制"};
    @Override
    protected void initView() {
        hideTitleBar();
        hideTitleBarLine();
        // Light status-bar text over the toolbar.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        supportToolBar(sToolbar);
        // Both tabs use AppCardFragment and differ only by their "type" argument ("1", "2"), which
        // the first tab loads with, and the type handed to freshData when a page is selected.
        fragments = new ArrayList<>();
        fragments.add(new AppCardFragment());
        fragments.add(new AppCardFragment());
        for (int i = 0; i < fragments.size(); i++) {
            Bundle arguments = new Bundle();
            arguments.putString("type", String.valueOf(i + 1));
            fragments.get(i).setArguments(arguments);
        }
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        sBuyRecord.setOnClickListener(this);
        sPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        CardAdapter adapter = new CardAdapter(getSupportFragmentManager(), fragments, titles);
        sPager.setAdapter(adapter);
        // Builds the tabs from the adapter's page titles and links tab taps to page changes, so it
        // must come after setAdapter.
        sTabLayout.setupWithViewPager(sPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.sBuyRecord:
                // Opens the purchase-record screen.
                goTo(AppCardRecordActivity.class);
                break;
        }
    }

    /**
     * Type last chosen in onPageSelected; null until a page is first selected.
     */
    private String type;

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                type = "1";
                break;
            case 1:
                type = "2";
                break;
        }

        // The cast holds because both entries of fragments are AppCardFragment.
        AppCardFragment fragment = (AppCardFragment) fragments.get(position);
        fragment.freshData(type);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
