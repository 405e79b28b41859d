/*
 * Drives the merchant list from a city. location(), or a sticky city pick seen in onResume, calls
 * setCity, which resets to page 1 and runs load. load asks for the banner, for the type list until
 * it has arrived once, and for the first page. response routes each reply by its tag: page 1
 * replaces the list and later pages append. Tabs, pull-to-refresh, load-more and the reload button
 * all go back through getMerchant or load, using the shared city, type, page and coordinates.
 */
package com.cymevik.taoke.fragment;

import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bridador.base.base.BaseFragment;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.merchant.AppMerchantDetailActivity;
import com.cymevik.taoke.activity.system.AppCityListActivity;
import com.cymevik.taoke.adapter.ImageHolder;
import com.cymevik.taoke.bean.CityBean;
import com.cymevik.taoke.bean.HomeBanner;
import com.cymevik.taoke.bean.ResMerchantListBean;
import com.cymevik.taoke.view.sortlist.SortCityModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Merchant tab: the merchants of the located city, or of the city picked in AppCityListActivity
 * (its sticky SortCityModel), with the city's banner and one tab per merchant type. 10 a page,
 * nearest first when located. A failed location without a picked city, or a failed request, shows
 * the fail layout; a city without merchants shows sNoData.
 */
@SuppressWarnings("unchecked")
public class AppMerchantFragment extends BaseFragment implements RxJavaCallBack, AMapLocationListener, OnRefreshLoadMoreListener, TabLayout.OnTabSelectedListener, View.OnClickListener {

    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.sTabLayout)
    TabLayout sTabLayout;
    @BindView(R.id.sNested)
    NestedScrollView sNested;
    @BindView(R.id.sRecycler)
    RecyclerView sRecycler;
    @BindView(R.id.sDateLayout)
    CoordinatorLayout sDateLayout;
    @BindView(R.id.sReLoad)
    TextView sReLoad;
    @BindView(R.id.sFailLayout)
    LinearLayout sFailLayout;
    @BindView(R.id.sCity)
    TextView sCity;
    @BindView(R.id.sCityLayout)
    LinearLayout sCityLayout;
    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    @BindView(R.id.sBanner)
    ConvenientBanner sBanner;
    @BindView(R.id.sNoData)
    TextView sNoData;

    private AMapLocationClient mLocationClient;
    /**
     * null until a city is located or picked; a failed location and the reload button check it to
     * choose between locating again and reloading.
     */
    private String city;
    /**
     * Stay "" until a location succeeds, so a city picked by hand before that is requested with
     * empty coordinates.
     */
    private String latitude = "";
    private String longitude = "";
    /** Merchant type of the selected tab; "" for all. */
    private String type = "";
    /**
     * Next page to request, starting at 1. Every new city, tab, refresh and reload resets it to 1;
     * only onLoadMore raises it.
     */
    private int page = 1;
    /**
     * null until the type reply arrives, which also stops load from asking again. Tab i maps to
     * types.get(i - 1), since tab 0 is "全部".
     */
    private List<CityBean.ResultBean> types;
    private BaseQuickAdapter<ResMerchantListBean.ResultBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.app_merchant_fragment;
    }

    @Override
    protected void initView() {
        sRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<ResMerchantListBean.ResultBean, BaseViewHolder>(R.layout.app_merchant_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, final ResMerchantListBean.ResultBean item, int position) {
                glide(item.getThumb(), holder.getView(R.id.sImg));
                ((TextView) holder.getView(R.id.sName)).setText(item.getName());
                ((TextView) holder.getView(R.id.sAddress)).setText(item.getAddress());
                ((TextView) holder.getView(R.id.sCoupon)).setText(item.getTitle());
                ((TextView) holder.getView(R.id.sDistance)).setText(isEmpty(item.getDistance()) ? "" : item.getDistance() + "km");
                holder.getView(R.id.sItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item goes to AppMerchantDetailActivity as a sticky post before the
                        // screen opens.
                        postSticky(item);
                        goTo(AppMerchantDetailActivity.class);
                    }
                });
            }
        };
        sRecycler.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        sCityLayout.setOnClickListener(this);
        sReLoad.setOnClickListener(this);
        // Auto load-more is off, so a new page loads only when the user pulls up.
        sRefreshLayout.setEnableAutoLoadMore(false);
        sRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        location();
    }

    /** Locates once; the city found (or the failure) comes to onLocationChanged. */
    public void location() {
        sCity.setText("定位中");
        // The client is created and set up once and then reused; later calls only start it again.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Once-only mode: each startLocation gives a single fix, so the reload button locates
            // again by calling location() again.
            option.setOnceLocation(true);
            option.setHttpTimeOut(10000);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        }
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 means success; a null location or any other code counts as a failure.
        if (location != null && location.getErrorCode() == 0) {
            latitude = "" + location.getLatitude();
            longitude = "" + location.getLongitude();
            setCity(location.getCity());
        } else if (city == null) {
            sCity.setText("选择城市");
            sFailLayout.setVisibility(View.VISIBLE);
            toast("定位失败，请选择城市");
        } else {
            sCity.setText(city);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A city picked in AppCityListActivity comes back as a sticky event.
        EventBean event = EventBus.getDefault().getStickyEvent(EventBean.class);
        if (event != null && event.getObject() instanceof SortCityModel) {
            // Removed before use, so the same pick is not applied again on the next resume.
            EventBus.getDefault().removeStickyEvent(event);
            setCity(((SortCityModel) event.getObject()).getName());
        }
    }

    private void setCity(String city) {
        this.city = city;
        sCity.setText(city);
        page = 1;
        load();
    }

    private void load() {
        // Hides the fail layout up front; a failed reply or an error shows it again.
        sFailLayout.setVisibility(View.GONE);
        sHttpManager.getMerchantBanner(getActivity(), city, "merchant_banner", this);
        if (types == null) {
            sHttpManager.getCityType(getActivity(), "merchant_type", this);
        }
        getMerchant();
    }

    private void getMerchant() {
        // The tag is "merchant" for page 1 and "more_merchant" after that, so response knows
        // whether to replace or append; for example, page 3 sends "more_merchant".
        sHttpManager.getMerchant(getActivity(), city, type, page, latitude, longitude, page == 1 ? "merchant" : "more_merchant", this);
    }

    @Override
    public void response(Object o, String tag) {
        // Closes the refresh header or footer for every reply, banner and type replies included.
        sRefreshLayout.closeHeaderOrFooter();
        switch (tag) {
            case "merchant_banner":
                HomeBanner banner = gson(o, HomeBanner.class);
                // The banner code is compared as an int; a failed code leaves the current banner
                // as it is.
                if (banner.getCode() == 200) {
                    sBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new ImageHolder();
                        }
                    }, banner.getData()).setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(4000);
                }
                break;
            case "merchant_type":
                CityBean typeBean = gson(o, CityBean.class);
                if (typeBean.getCode().equals("200")) {
                    types = typeBean.getResult();
                    // Tab 0 is "全部" for all types, so the type tabs start at position 1.
                    sTabLayout.addTab(sTabLayout.newTab().setText("全部"));
                    for (CityBean.ResultBean t : types) {
                        sTabLayout.addTab(sTabLayout.newTab().setText(t.getName()));
                    }
                    // Added only after the tabs exist. Adding the first tab selects it, and with
                    // no listener attached yet that selection loads nothing extra.
                    sTabLayout.addOnTabSelectedListener(this);
                }
                break;
            case "merchant":
            case "more_merchant":
                ResMerchantListBean bean = gson(o, ResMerchantListBean.class);
                // A failed code shows the fail layout and stops, leaving the current list
                // untouched.
                if (!bean.getCode().equals("200")) {
                    sFailLayout.setVisibility(View.VISIBLE);
                    toast(bean.getMsg());
                    return;
                }
                if (tag.equals("merchant")) {
                    adapter.setNewData(bean.getResult());
                    // sNoData shows only when page 1 is empty; setNoMoreData(false) lets load-more
                    // work again for the new list.
                    sNoData.setVisibility(bean.getResult().isEmpty() ? View.VISIBLE : View.GONE);
                    sRefreshLayout.setNoMoreData(false);
                } else {
                    adapter.addAll(bean.getResult());
                    // An empty later page marks the end; for example, if page 3 returns 0 rows,
                    // further load-more is stopped.
                    sRefreshLayout.setNoMoreData(bean.getResult().isEmpty());
                }
                break;
        }
    }

    @Override
    public void error(String msg) {
        sRefreshLayout.closeHeaderOrFooter();
        // Shared by all requests, so a failed banner or type request also shows the fail layout.
        sFailLayout.setVisibility(View.VISIBLE);
        toast(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sCityLayout:
                goTo(AppCityListActivity.class);
                break;
            case R.id.sReLoad:
                // Without a city, reload locates again; with one, it reloads from page 1.
                if (city == null) {
                    location();
                } else {
                    page = 1;
                    load();
                }
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 maps to "" (all); position n maps to types.get(n - 1), so tab 2 gives the id
        // of the second type.
        type = tab.getPosition() == 0 ? "" : types.get(tab.getPosition() - 1).getId();
        page = 1;
        getMerchant();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the banner and the first page, just as a new city does.
        page = 1;
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so the next page is asked for; since page is now above 1, the
        // tag becomes "more_merchant".
        page++;
        getMerchant();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
