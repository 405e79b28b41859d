package com.cymevik.taoke.activity.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ListView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.AppListener;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.adapter.LastCouponsAdapter;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.HomeGoodsBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of goods from getLastcouponsNet (layout home_goods_list_activity), 10 a page, pulled down
 * to refresh and up for more; request code 1 is the first page, 2 a further one. Each screen says
 * which goods it asks for in {@link #filter} and what a tap opens.
 */
public abstract class GoodsListActivity extends BaseActivity implements HttpRxListener, OnRefreshLoadMoreListener, AppListener.OnAppItemWithTypeClickListener {

    @BindView(R.id.sList)
    ListView sList;

    private int page = 1;
    protected final List<HomeGoodsBean.ResultBean.ProductsBean> products = new ArrayList<>();
    private LastCouponsAdapter adapter;

    /** Puts the screen's own parameters (category, platform ...) into the request. */
    protected abstract void filter(BaseParameter parameter);

    @Override
    protected void initView() {
        adapter = new LastCouponsAdapter(this, products, R.layout.item_search_result);
        sList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnAppItemWithTypeClickListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    protected void getGoods() {
        BaseParameter parameter = BaseParameter.getHashMap();
        filter(parameter);
        requestGoods(this, parameter, page, this);
    }

    /** Asks for a page of goods with the given parameters (also TwoHomeFragment's): request code 1 for page 1, else 2. */
    public static void requestGoods(Context context, BaseParameter parameter, int page, HttpRxListener listener) {
        parameter.put("page", page + "");
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(context, RtRxOkHttp.getApiService().getLastcouponsNet(parameter), listener, page == 1 ? 1 : 2);
    }

    @Override
    public void httpResponse(Object response, boolean success, int requestCode) {
        mRefreshLayout.closeHeaderOrFooter();
        if (!success) {
            toast("加载失败");
            return;
        }
        showGoods((HomeGoodsBean) response, requestCode, products, mRefreshLayout, adapter);
    }

    /**
     * Puts a page of goods into the list (also TwoHomeFragment's): page 1 (request code 1) replaces it, a further
     * page (2) is appended, and an empty further page is the end of the list.
     */
    public static void showGoods(HomeGoodsBean goods, int requestCode, List<HomeGoodsBean.ResultBean.ProductsBean> products,
                                 RefreshLayout refreshLayout, LastCouponsAdapter adapter) {
        if (goods.getCode().equals("200")) {
            if (requestCode == 1) {
                products.clear();
            }
            List<HomeGoodsBean.ResultBean.ProductsBean> list = goods.getResult().getProducts();
            refreshLayout.setNoMoreData(list.isEmpty() && requestCode == 2);
            products.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getGoods();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getGoods();
    }

    /** The goods' detail page after login, with the detail page's goods type. */
    protected void openDetail(int position, String goodsType) {
        if (MyApp.getIsLogin()) {
            postSticky(products.get(position).getItemshorttitle(), products.get(position).getItemid(), goodsType);
            goTo(AppShopDetailActivity.class);
        } else {
            goToFromBottom(AppLoginActivity.class);
        }
    }
}
