package com.cymevik.taoke.activity.home;

import android.support.annotation.NonNull;
import android.widget.ListView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.AppListener;
import com.bridador.base.interfaces.Bind;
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

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * All goods of one platform, from the home grid. The sticky EventBean carries the platform's name
 * (tag, the title) and its flag: "1" Tmall, "2" Taobao, "4" Pinduoduo. 10 a page; request code 1
 * is the first page, 2 a further one.
 */
@Bind(layoutId = R.layout.home_goods_list_activity)
public class AppShopTypeAllActivity extends BaseActivity implements HttpRxListener, OnRefreshLoadMoreListener, AppListener.OnAppItemWithTypeClickListener {

    @BindView(R.id.sList)
    ListView sList;

    private String platform;
    private int page = 1;
    private final List<HomeGoodsBean.ResultBean.ProductsBean> products = new ArrayList<>();
    private LastCouponsAdapter adapter;

    @Override
    protected void initView() {
        initEventBus(this);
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

    @Override
    protected void initData() {
        setTitleText(bean.getTag());
        platform = bean.getFlag();
        getGoods();
    }

    private void getGoods() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("platform", platform);
        parameter.put("page", page + "");
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, RtRxOkHttp.getApiService().getLastcouponsNet(parameter), this, page == 1 ? 1 : 2);
    }

    @Override
    public void httpResponse(Object response, boolean success, int requestCode) {
        mRefreshLayout.closeHeaderOrFooter();
        if (!success) {
            toast("加载失败");
            return;
        }
        HomeGoodsBean goods = (HomeGoodsBean) response;
        if (goods.getCode().equals("200")) {
            if (requestCode == 1) {
                products.clear();
            }
            List<HomeGoodsBean.ResultBean.ProductsBean> list = goods.getResult().getProducts();
            mRefreshLayout.setNoMoreData(list.isEmpty() && requestCode == 2);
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

    @Override
    public void onAppItemClick(int position, String type) {
        if (MyApp.getIsLogin()) {
            // Pinduoduo goods are goods type "2" on the detail page, the others "1".
            postSticky(products.get(position).getItemshorttitle(), products.get(position).getItemid(), "4".equals(platform) ? "2" : "1");
            goTo(AppShopDetailActivity.class);
        } else {
            goToFromBottom(AppLoginActivity.class);
        }
    }

    @Subscribe(sticky = true)
    public void info(EventBean result) {
        this.bean = result;
    }
}
