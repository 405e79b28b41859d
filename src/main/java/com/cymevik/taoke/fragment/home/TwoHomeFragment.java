/*
 * Shows one category's goods in a list with pull-to-refresh and pull-up for more. bind must be
 * called before initData so that cateId is set for the first request.
 * GoodsListActivity.requestGoods sends the request for the current page.
 * GoodsListActivity.showGoods puts the reply into the shared products list and adapter. Tapping a
 * row opens the goods detail when logged in, and the login screen otherwise.
 */
package com.cymevik.taoke.fragment.home;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.bridador.base.interfaces.AppListener;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.AppShopDetailActivity;
import com.cymevik.taoke.activity.home.GoodsListActivity;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.adapter.LastCouponsAdapter;
import com.cymevik.taoke.base.BaseFragment;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.HomeGoodsBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A home page after the first: the goods of one home category, 10 a page, pulled down to refresh and
 * up for more. Request code 1 is the first page (replaces the list), 2 a further page (appended).
 */
public class TwoHomeFragment extends BaseFragment implements HttpRxListener, OnRefreshLoadMoreListener, AppListener.OnAppItemWithTypeClickListener {

    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    @BindView(R.id.sList)
    ListView sList;

    private String cateId;
    private int page = 1;
    /**
     * The adapter shows this list directly. showGoods fills it, and onAppItemClick indexes it, so
     * a tapped position must be within its size.
     */
    private final List<HomeGoodsBean.ResultBean.ProductsBean> products = new ArrayList<>();
    private LastCouponsAdapter adapter;

    /**
     * The category whose goods this page shows. type and position are not used by this page.
     */
    public void bind(String cateId, int type, int position) {
        this.cateId = cateId;
    }

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.two_home_fragment, null);
    }

    @Override
    public void initData() {
        adapter = new LastCouponsAdapter(getActivity(), products, R.layout.item_search_result);
        adapter.setOnAppItemWithTypeClickListener(this);
        sList.setAdapter(adapter);
        // With auto load-more off, more goods load only when the user pulls up explicitly.
        sRefreshLayout.setEnableAutoLoadMore(false);
        sRefreshLayout.setOnRefreshLoadMoreListener(this);
        getGoods();
    }

    private void getGoods() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("cate_id", cateId);
        GoodsListActivity.requestGoods(getActivity(), parameter, page, this);
    }

    @Override
    public void httpResponse(Object response, boolean success, int requestCode) {
        // Closes whichever of the header or footer is open, before the result is checked.
        sRefreshLayout.closeHeaderOrFooter();
        if (!success) {
            // On failure only a toast is shown; products, page and the adapter stay unchanged.
            toastMsg("加载失败");
            return;
        }
        GoodsListActivity.showGoods((HomeGoodsBean) response, requestCode, products, sRefreshLayout, adapter);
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

    @Override
    public void onAppItemClick(int position, String type) {
        if (MyApp.getIsLogin()) {
            // Hands over the short title, the item id as text and "1" before the detail screen
            // opens.
            postSticky(products.get(position).getItemshorttitle(), products.get(position).getItemid() + "", "1");
            goTo(AppShopDetailActivity.class);
        } else {
            // When not logged in, only the login screen opens; nothing is posted.
            goToFromBottom(AppLoginActivity.class);
        }
    }
}
