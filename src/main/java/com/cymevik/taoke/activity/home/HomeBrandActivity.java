/*
 * Shows a brand hall with one tab per brand and the selected brand's goods in a grid. initData
 * asks getBrandNet for all brands with request code 1. httpResponse keeps the brand list and adds
 * a tab for each brand in the same order. onTabSelected copies the chosen brand's items into the
 * list the grid adapter shows. A tap on a grid item opens its detail page, or the login screen
 * when no one is logged in.
 */
package com.cymevik.taoke.activity.home;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.adapter.BrandbrandAdapter;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.BrandBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand hall: one tab per brand, the selected brand's goods in a grid.
 */
@Bind(layoutId = R.layout.home_brand_activity)
public class HomeBrandActivity extends BaseActivity implements HttpRxListener, TabLayout.OnTabSelectedListener, AdapterView.OnItemClickListener {

    @BindView(R.id.sTabLayout)
    TabLayout sTabLayout;
    @BindView(R.id.sGrid)
    GridView sGrid;

    /**
     * Replaced by the server's list when it arrives; tab positions index into it, so its order
     * must match the order in which the tabs were added.
     */
    private List<BrandBean.ResultBean> brands = new ArrayList<>();
    /**
     * The same list object is shared with the adapter, so it is changed in place and then
     * notifyDataSetChanged is called; it is never reassigned.
     */
    private final List<BrandBean.ResultBean.ItemBean> items = new ArrayList<>();
    private BrandbrandAdapter adapter;

    @Override
    protected void initView() {
        setTitleText("品牌馆");
        adapter = new BrandbrandAdapter(this, R.layout.item_brand, items);
        sGrid.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        sTabLayout.addOnTabSelectedListener(this);
        sGrid.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        RtRxOkHttp.getInstance().createRtRx(this, RtRxOkHttp.getApiService().getBrandNet(BaseParameter.getHashMap()), this, 1);
    }

    @Override
    public void httpResponse(Object response, boolean success, int requestCode) {
        if (!success) {
            toast("加载失败");
            return;
        }
        BrandBean bean = (BrandBean) response;
        // Here the code is compared as a number; in the mine screens it is compared as the string
        // "200".
        if (bean.getCode() == 200) {
            brands = bean.getResult();
            for (BrandBean.ResultBean brand : brands) {
                // TabLayout selects the first tab it is given, so when the listener is already
                // registered the first brand's goods appear without a tap.
                sTabLayout.addTab(sTabLayout.newTab().setText(brand.getBrandname()));
            }
        } else {
            toast(bean.getMsg());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Clearing before addAll makes the grid show only the selected brand, e.g. brand 0 with 3
        // items, then brand 1 with 5, gives 5, not 8.
        items.clear();
        items.addAll(brands.get(tab.getPosition()).getItem());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (MyApp.getIsLogin()) {
            // The title, id and goods type "1" are posted sticky for the detail page, the same way
            // GoodsListActivity.openDetail does for the non-Pinduoduo case.
            postSticky(items.get(position).getItemshorttitle(), items.get(position).getItemid(), "1");
            goTo(AppShopDetailActivity.class);
        } else {
            goToFromBottom(AppLoginActivity.class);
        }
    }
}
