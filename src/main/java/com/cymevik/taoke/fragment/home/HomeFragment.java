/*
 * Drives the home screen: on first load and on each pull-to-refresh it fires seven requests
 * (banner, categories, promo tiles, notices, first goods page, goods grid and articles), each
 * answered through httpResponse, which switches on a request code and fills the matching view.
 * Pulling up loads further goods pages under a separate code that appends to the list, and the
 * page counter moves forward only when that page succeeds. Taps on banners, tiles, category cells,
 * grid cells and list rows go through the listener methods to search, web, detail, login or
 * sign-in screens. Scrolling controls banner rotation, the back-to-top button and the top bar's
 * fade-in. The lifecycle methods start and stop the banner and the notice marquee.
 */
package com.cymevik.taoke.fragment.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.AppListener;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.CustomGridView;
import com.bridador.base.widget.CustomListView;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.VideoListActivity;
import com.cymevik.taoke.activity.home.AppNoticeActivity;
import com.cymevik.taoke.activity.home.AppShopDetailActivity;
import com.cymevik.taoke.activity.home.AppShopTypeAllActivity;
import com.cymevik.taoke.activity.home.HomeBrandActivity;
import com.cymevik.taoke.activity.system.AppKFCWebActivity;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.activity.system.AppSearchActivity;
import com.cymevik.taoke.activity.system.SearchTBResultActivity;
import com.cymevik.taoke.activity.system.AppWebActivity;
import com.cymevik.taoke.adapter.CateGridViewAdapter;
import com.cymevik.taoke.adapter.GGoodAdapter;
import com.cymevik.taoke.adapter.ImageHolder;
import com.cymevik.taoke.adapter.LastCouponsAdapter;
import com.cymevik.taoke.base.BaseFragment;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.GGoodBean;
import com.cymevik.taoke.bean.HomeBanner;
import com.cymevik.taoke.bean.HomeCateBean;
import com.cymevik.taoke.bean.HomeGoodsBean;
import com.cymevik.taoke.bean.HomeGridInfo;
import com.cymevik.taoke.bean.HomeMsg;
import com.cymevik.taoke.bean.HomeTJBean;
import com.cymevik.taoke.bean.NtBean;
import com.cymevik.taoke.bean.ResSignBean;
import com.cymevik.taoke.dialog.WifiDialog;
import com.cymevik.taoke.fragment.AppHomeFragment;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.ActUtils;
import com.cymevik.taoke.utils.NetworkUtils;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.utils.TimeUtil;
import com.cymevik.taoke.view.MyMarqueeView;
import com.cymevik.taoke.view.SignDialog;
import com.cymevik.taoke.view.UnSlideGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Implements many listener interfaces so that one instance receives every network reply, banner
 * page event, click, refresh and scroll callback; TargetApi(23) matches
 * View.OnScrollChangeListener, whose ScrollView setter exists only from API 23.
 */
@TargetApi(23)
public class HomeFragment extends BaseFragment implements HttpRxListener, CBViewHolderCreator
        , ViewPager.OnPageChangeListener, AppListener.OnAppItemWithTypeClickListener, View.OnClickListener, OnItemClickListener, OnRefreshLoadMoreListener, View.OnScrollChangeListener, RxJavaCallBack {


    /**
     * Last goods page loaded and shown. It is 1 after any refresh and rises by one with each
     * successful code-55 reply, so a load-more asks for page + 1.
     */
    int page = 1;

    @BindView(R.id.sBanner)
    ConvenientBanner sBanner;
    @BindView(R.id.sGridView)
    CustomGridView sGridView;
    @BindView(R.id.sList)
    CustomListView sList;
    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    private LastCouponsAdapter couponsAdapter;
    @BindView(R.id.oneIv)
    ImageView oneIv;
    @BindView(R.id.twoIv)
    ImageView twoIv;
    @BindView(R.id.threeIv)
    ImageView threeIv;
    @BindView(R.id.fuorIv)
    ImageView fuorIv;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.llTop)
    LinearLayout llTop;

    @BindView(R.id.gv)
    UnSlideGridView goodthingGrid;
    @BindView(R.id.msgData1)
    TextView msgData1;
    @BindView(R.id.msgName1)
    TextView msgName1;
    @BindView(R.id.msgName2)
    TextView msgName2;
    @BindView(R.id.msgData2)
    TextView msgData2;
    @BindView(R.id.msg_content)
    LinearLayout msgContent;

    /**
     * Category beans in the order they were placed in the grid, so a grid position from
     * onAppItemClick indexes straight into this list; null until the first code-2 reply.
     */
    private List<HomeCateBean.ResultBean> cateList;
    /**
     * The first four tile beans, kept for onClick; empty until a code-4 reply, which is why the
     * click handlers check its size.
     */
    private List<HomeTJBean.ResultBean> resultTJ = new ArrayList<>();

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_home, null);

    }

    /**
     * Public alias of sBanner, assigned in initData once views are bound.
     */
    public ConvenientBanner banner;

    @Override
    public void initData() {

        banner = sBanner;
        initNet();
        initListener();


    }

    private void initListener() {
        oneIv.setOnClickListener(this);
        twoIv.setOnClickListener(this);
        threeIv.setOnClickListener(this);
        fuorIv.setOnClickListener(this);
        // Load-more runs only on an explicit pull-up, not automatically when the list reaches the
        // bottom.
        sRefreshLayout.setEnableAutoLoadMore(false);
        sRefreshLayout.setOnRefreshLoadMoreListener(this);
        mScrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rocketAnimation != null) {
            rocketAnimation.start();
        }
    }

    AnimationDrawable rocketAnimation;
    /**
     * Resets paging and fires all seven home requests, each tagged with the request code that
     * httpResponse switches on. noNet's retry callback repeats the same list, so a new section
     * must be added in both places.
     */
    private void initNet() {
        if (NetworkUtils.isNetAvailable(getContext())) {
            page = 1;
            getBannerNet();
            getCateNet();
            getTJNet();
            getNoticeNet();
            getHomeListNet();
            getGoodthing();
            getArticleLists();

        } else {
            noNet();
            // No request is sent, so no reply closes a pull-to-refresh spinner.
            sRefreshLayout.closeHeaderOrFooter();
        }
    }

    /**
     * Shows the no-network dialog; its wifi callback resends the seven requests without checking
     * the network again.
     */
    public void noNet() {
        final WifiDialog wifiDialog = new WifiDialog(getContext(), new WifiDialog.WifiLintener() {
            @Override
            public void wifi() {
                page = 1;
                getBannerNet();
                getCateNet();
                getTJNet();
                getNoticeNet();
                getHomeListNet();
                getGoodthing();
                getArticleLists();
            }
        });

        wifiDialog.show();
    }

    @Override
    public void httpResponse(Object bean, boolean flag, int requestCode) {
        // Only successful replies are applied; a failed one drops through to closeHeaderOrFooter
        // so the spinner still stops.
        if (flag) {
            switch (requestCode) {
                // Banner: the reply is kept in bannerInfo before the code check, because
                // onItemClick later looks up the tapped page in it.
                case 1:
                    bannerInfo = (HomeBanner) bean;
                    if (bannerInfo.getCode() == 200) {
                        setBannerData(bannerInfo);
                    }
                    break;
                // Categories are applied without a status-code check.
                case 2:
                    setCate((HomeCateBean) bean);
                    break;
                // First goods page: replaces the products field and builds a fresh adapter on it,
                // which case 55 later appends to.
                case 3:
                    HomeGoodsBean beans = (HomeGoodsBean) bean;
                    if (beans.getCode().equals("200")) {
                        products = beans.getResult().getProducts();
                        setDataList(products);
                    }
                    break;
                case 4:
                    HomeTJBean homeTJBean = (HomeTJBean) bean;
                    if (homeTJBean.getCode() == 200) {
                        setTJData(homeTJBean.getResult());
                    }
                    break;
                // Notices: the marquee is found here, so onStart and onStop do nothing until the
                // first notice reply. The list is cleared and refilled so that a refresh replaces
                // the old lines.
                case 5:
                    marqueeView = getView().findViewById(R.id.marqueeView);

                    NtBean noticeBean = (NtBean) bean;
                    notices.clear();
                    for (String s: noticeBean.getResult()
                         ) {
                        notices.add(s);
                    }

                    marqueeView.startWithList(notices);

                    marqueeView.startWithList(notices, R.anim.anim_bottom_in, R.anim.anim_top_out);

                    break;
                // Next goods page: page rises after any 200 reply, even one with no products, and
                // new rows are appended to products before couponsAdapter is told to redraw. This
                // relies on case 3 having already built couponsAdapter.
                case 55:
                    HomeGoodsBean morePage = (HomeGoodsBean) bean;
                    if (morePage.getCode().equals("200")) {
                        page++;
                        List<HomeGoodsBean.ResultBean.ProductsBean> products = morePage.getResult().getProducts();
                        if (products != null && products.size() > 0) {
                            this.products.addAll(products);
                            couponsAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Goods grid: a new adapter replaces the old one on every reply, and tapping a
                // cell opens a search for that cell's name.
                case 7:
                    GGoodBean gGoodBean = (GGoodBean) bean;
                    GGoodAdapter goodAdapter = new GGoodAdapter(getActivity(), R.layout.home_good_item, gGoodBean.getResult());
                    goodthingGrid.setAdapter(goodAdapter);
                    goodthingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            GGoodBean.ResultBean resultBean = (GGoodBean.ResultBean) parent.getItemAtPosition(position);
                            startActivity(new Intent(getActivity(), SearchTBResultActivity.class).putExtra("keyword", resultBean.getName()).putExtra("goods_type", "1").putExtra("search", "1"));
                        }
                    });
                    break;
                case 8:
                    // Articles: fills at most two rows from the first and second results, with
                    // times formatted as HH:mm:ss. The row container is wired to the notice screen
                    // even when the code is not 200.
                    HomeMsg homeMsg = (HomeMsg) bean;
                    if (homeMsg.getCode().equals("200")) {
                        if (homeMsg.getResult().size() > 0) {
                            msgName1.setText(homeMsg.getResult().get(0).getTitle());
                            msgData1.setText(TimeUtil.TransTime(homeMsg.getResult().get(0).getCreatetime(),"HH:mm:ss"));
                        }
                        if (homeMsg.getResult().size() > 1) {
                            msgName2.setText(homeMsg.getResult().get(1).getTitle());
                            msgData2.setText(TimeUtil.TransTime(homeMsg.getResult().get(1).getCreatetime(),"HH:mm:ss"));
                        }
                    }   msgContent.setOnClickListener(new View.OnClickListener() {  @Override public void onClick(View v) {ActUtils.ToActivity(getActivity(), AppNoticeActivity.class);} });
                    break;
            }

        }
        // Runs for every reply, success or not, so any finished request closes the refresh header
        // or footer.
        sRefreshLayout.closeHeaderOrFooter();
    }

    /**
     * Expects at least four results. The first four banners go into the four tile views in order,
     * and the same four beans are kept in resultTJ for clicks; any further results are ignored.
     */
    private void setTJData(List<HomeTJBean.ResultBean> result) {
        resultTJ.clear();
        Glide.with(this).load(result.get(0).getBanner()).into(oneIv);
        Glide.with(this).load(result.get(1).getBanner()).into(twoIv);
        Glide.with(this).load(result.get(2).getBanner()).into(threeIv);
        Glide.with(this).load(result.get(3).getBanner()).into(fuorIv);
        for (int i = 0; i < 4; i++) {
            HomeTJBean.ResultBean bean = result.get(i);
            resultTJ.add(bean);
        }
    }


    /**
     * Text lines fed to the marquee; the same list is refilled on each code-5 reply.
     */
    List<String> notices=new ArrayList<>();
    /**
     * Goods shown in the list: set by code 3 and extended by code 55. onAppItemClick reads rows
     * from it by position.
     */
    private List<HomeGoodsBean.ResultBean.ProductsBean> products;

    /**
     * Builds a new adapter on every first-page reply, and this fragment receives its row clicks
     * with type "list".
     */
    private void setDataList(List<HomeGoodsBean.ResultBean.ProductsBean> products) {
        couponsAdapter = new LastCouponsAdapter(getActivity(), products, R.layout.item_search_result);
        sList.setAdapter(couponsAdapter);
        couponsAdapter.setOnAppItemWithTypeClickListener(this);

    }

    /**
     * Turns pages every 4000 ms over the banner data, with two dot images as indicator and this
     * fragment as page and item listener; createHolder supplies the view holder for each page.
     */
    private void setBannerData(HomeBanner bannerInfo) {
        sBanner.startTurning(4000).setPages(this, bannerInfo.getData())
                .setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).
                setOnPageChangeListener(this);
        sBanner.setOnItemClickListener(this);
    }

    /**
     * Builds grid cells from each category's name and picture in server order, so a cell's
     * position equals its cateList index; cell clicks come back with type "cate".
     */
    private void setCate(HomeCateBean bean) {
        List<HomeGridInfo> list = new ArrayList<>();
        cateList = bean.getResult();

        for (int i = 0; i < cateList.size(); i++) {
            list.add(new HomeGridInfo(cateList.get(i).getName(), cateList.get(i).getPic()));
        }

        CateGridViewAdapter adapter = new CateGridViewAdapter(getActivity(), list, R.layout.home_menu_type3);
        sGridView.setAdapter(adapter);
        adapter.setOnAppItemWithTypeClickListener(this);


    }

    /**
     * ConvenientBanner calls this because setPages passes this fragment as the holder creator;
     * each call returns a new ImageHolder.
     */
    @Override
    public Object createHolder() {

        return new ImageHolder();
    }


    /**
     * Passes the banner position and the fraction scrolled to the parent's setBg. The cast
     * requires this fragment to be a child of AppHomeFragment.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ((AppHomeFragment) getParentFragment()).setBg(position, positionOffset);
    }


    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The next page is asked for, and the page number is raised only when its reply arrives, so a
     * failed page is asked for again; it is reset to 1 by refresh or initNet. The reply comes back
     * as request code 55 so it is appended rather than replacing the list.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<HomeGoodsBean> lastCoupon = RtRxOkHttp.getApiService().getLastcouponsNet(parameter);
        // After page 2 has loaded, for example, this sends "3".
        parameter.put("page", (page + 1) + "");
        parameter.put("token", SPUtils.getToken());

        RtRxOkHttp.getInstance().createRtRx(getActivity(), lastCoupon, this, 55);


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset here as well, because initNet sets page to 1 only when the network is available.
        page = 1;
        initNet();
    }

    /**
     * Bound by ButterKnife. The floating button hides itself and sends the scroll view back to the
     * top, where onScrollChange would hide it anyway.
     */
    @OnClick({R.id.tvSearch, R.id.floBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                openActivity(AppSearchActivity.class);
                break;
            case R.id.floBtn:
                floBtn.setVisibility(View.GONE);
                mScrollView.scrollTo(0, 0);
                break;
        }
    }

    private MyMarqueeView marqueeView;

    /**
     * Resumes the notice marquee when the fragment starts, but only once a code-5 reply has
     * created it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    /**
     * Stops the marquee flipping while the fragment is stopped; it is null and skipped before the
     * first notice reply.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }


    /**
     * Type "cate" comes from the category grid adapter and "list" from the goods list adapter;
     * position indexes cateList or products to match.
     */
    @Override
    public void onAppItemClick(int position, String type) {
        switch (type) {
            case "cate":
                String cateName = cateList.get(position).getName();
                // Fixed category labels pick the target. Any other name falls to default, a
                // keyword search that uses the category's own type.
                switch (cateName) {
                    case "天猫":
                        // The three labels that open AppShopTypeAllActivity differ only in the
                        // string passed with the name ("1", "2" or "4").
                        postSticky(null, cateName, "1");
                        goTo(AppShopTypeAllActivity.class);

                        break;
                    case "淘宝":
                        postSticky(null, cateName, "2");
                        goTo(AppShopTypeAllActivity.class);
                        break;
                    case "京东":
                        // A sticky EventBus event holds the category URL, so the web activity can
                        // receive it after it starts and registers.
                        EventBus.getDefault().postSticky(new EventBean(cateList.get(position).getUrl()));
                        goTo(AppKFCWebActivity.class);
                        break;
                    case "品牌馆":
                        ActUtils.ToActivity(getActivity(), HomeBrandActivity.class);
                        break;
                    case "9块9":
                        // Opens the search result screen with a fixed source address and the
                        // category name as keyword.
                        startActivity(new Intent(getActivity(), SearchTBResultActivity.class).putExtra("url", "http://api.example//App/spendMoney/hdkcategoods/leixing/3/go/1").putExtra("keyword", cateList.get(position).getName()).putExtra("goods_type", "1"));
                        break;
                    case "拼多多":
                        postSticky(null, cateName, "4");
                        goTo(AppShopTypeAllActivity.class);
                        break;
                    case "签到":
                        // Signing in needs a login; without one the login screen opens and no
                        // request is made. The reply arrives in response() under the name "sign".
                        if (!s.getBoolean("IS_LOGIN")) {
                            goToFromBottom(AppLoginActivity.class);
                            return;
                        }
                        sHttpManager.sign(getActivity(), SPUtils.getToken(), "sign", this);
                        break;
                    default:
                        startActivity(new Intent(getActivity(), SearchTBResultActivity.class).putExtra("keyword", cateList.get(position).getName()).putExtra("goods_type", cateList.get(position).getType()).putExtra("search", "1"));
                        break;

                }
                break;
            case "list":
                // List rows open the detail screen only for a logged-in user, passing the short
                // title and the item id as a string.
                if (MyApp.getIsLogin()) {
                    postSticky(products.get(position).getItemshorttitle(),products.get(position).getItemid()+"", "1");
                    goTo(AppShopDetailActivity.class);
                } else {
                    goToFromBottom(AppLoginActivity.class);
                }
                break;
        }
    }


    /**
     * Category request, answered under code 2.
     */
    private void getCateNet() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<HomeCateBean> homeCateNet = RtRxOkHttp.getApiService().getHomeCateNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeCateNet, this, 2);
    }

    /**
     * Goods grid request, answered under code 7.
     */
    private void getGoodthing() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<GGoodBean> goodthing = RtRxOkHttp.getApiService().getGoodthing(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), goodthing, this, 7);
    }
    /**
     * Sends fixed position and category id filters; the reply comes back under code 8.
     */
    private void getArticleLists  () {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("position","index");
        baseParameter.put("catid","23");
        Observable<HomeMsg> articles = RtRxOkHttp.getApiService().getArticleLists(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), articles, this, 8);
    }

    /**
     * Notice request, answered under code 5.
     */
    private void getNoticeNet() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<NtBean> noticeNet = RtRxOkHttp.getApiService().getNoticeNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), noticeNet, this, 5);
    }

    /**
     * Last banner reply, kept for onItemClick; it is set even when its code is not 200.
     */
    private HomeBanner bannerInfo;

    /**
     * Sends the saved token; the reply comes back under code 1.
     */
    private void getBannerNet() {

        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("token", SPUtils.getToken());
        Observable<HomeBanner> homeBannerNet = RtRxOkHttp.getApiService().getHomeBannerNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeBannerNet, this, 1);
    }

    /**
     * Requests the current page with the token. The code-3 reply replaces the list, which is why
     * fresh and refresh call this with page 1.
     */
    private void getHomeListNet() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<HomeGoodsBean> lastCoupon = RtRxOkHttp.getApiService().getLastcouponsNet(baseParameter);
        baseParameter.put("page", page + "");
        baseParameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), lastCoupon, this, 3);

    }

    /**
     * Promo tile request, answered under code 4.
     */
    private void getTJNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<HomeTJBean> tjNet = RtRxOkHttp.getApiService().getTJNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), tjNet, this, 4);
    }

    /**
     * The first three tiles open a search built from the matching resultTJ bean's url and name,
     * and do nothing until enough beans have arrived. The fourth tile always opens the video list
     * and never reads resultTJ.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oneIv:
                if (resultTJ != null && resultTJ.size() > 0) {
                    HomeTJBean.ResultBean bean = resultTJ.get(0);
                    startActivity(new Intent(getActivity(), SearchTBResultActivity.class).putExtra("url", "http://api.example/" + bean.getUrl()).putExtra("keyword", bean.getSlide_name()).putExtra("goods_type", "1"));
                }
                break;
            case R.id.twoIv:
                if (resultTJ != null && resultTJ.size() > 1) {
                    HomeTJBean.ResultBean bean = resultTJ.get(1);
                    startActivity(new Intent(getActivity(), SearchTBResultActivity.class).putExtra("url", "http://api.example/" + bean.getUrl()).putExtra("keyword", bean.getSlide_name()).putExtra("goods_type", "1"));
                }
                break;
            case R.id.threeIv:
                if (resultTJ != null && resultTJ.size() > 2) {
                    HomeTJBean.ResultBean bean = resultTJ.get(2);
                    startActivity(new Intent(getActivity(), SearchTBResultActivity.class).putExtra("url", "http://api.example/" + bean.getUrl()).putExtra("keyword", bean.getSlide_name()).putExtra("goods_type", "1"));
                }
                break;
            case R.id.fuorIv:
                openActivity(VideoListActivity.class);
                break;
        }
    }

    /**
     * The position indexes bannerInfo's data, the same list that was given to setPages.
     */
    @Override
    public void onItemClick(int position) {
        HomeBanner.DataBean bean = bannerInfo.getData().get(position);
        // The banner's string type is mapped to an internal case: "1" opens a web page, "2" a
        // search by url and name, and "3" an activity named by the url. Any other type leaves -1
        // and nothing happens.
        int type = -1;
        switch (bean.getType()) {
            case "1":
                type = 1;
                break;
            case "2":
                type = 0;
                break;
            case "3":
                type = 2;
                break;

        }
        switch (type) {
            case 0:
                startActivity(new Intent(getActivity(), SearchTBResultActivity.class).putExtra("url", "http://api.example/" + bean.getUrl()).putExtra("keyword", bean.getSlide_name()).putExtra("goods_type", "1"));
                break;
            case 1:
                AppWebActivity.openMain(getContext(), bean.getSlide_name(), bean.getUrl());
                break;
            case 2:
                if (SPUtils.isLogin()) {
                    // the banner url names an activity class inside the app's activity package
                    try {
                        startActivity(new Intent(getContext(), Class.forName(getContext().getPackageName() + ".activity." + bean.getUrl())));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    goToFromBottom(AppLoginActivity.class);
                }

                break;
        }
    }

    /**
     * Restarts rotation at 4000 ms whenever the fragment resumes; the null check covers a call
     * before views are bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != sBanner) {
            sBanner.startTurning(4000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        if (null != sBanner) {
            sBanner.stopTurning();
        }
    }

    /**
     * Showing or hiding the fragment starts or stops rotation, as onResume and onPause do, because
     * hiding a fragment does not pause it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (null != sBanner) {

                sBanner.stopTurning();
            }
        } else {
            if (null != sBanner) {
                sBanner.startTurning(4000);
            }
        }
    }

    /**
     * Rotation runs only until scrollY passes the banner's height. The back-to-top button shows
     * past 1000 px. The top bar fades from transparent to bg_main over the first 800 px: at
     * scrollY 400 the ratio is 400 / 800.0 = 0.5, half way, and from 800 on it is fully opaque.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > sBanner.getHeight()) {
            sBanner.stopTurning();
        } else {
            sBanner.startTurning(4000);
        }
        if (scrollY > 1000) {

            floBtn.setVisibility(View.VISIBLE);
        } else {

            floBtn.setVisibility(View.GONE);
        }
        if (scrollY < 800) {

            llTop.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.bg_main), scrollY / 800.0f));
        } else {
            llTop.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.bg_main), 1.0f));

        }
    }

    /**
     * Callback for sHttpManager requests; only the name "sign" is handled, and other names are
     * ignored.
     */
    @Override
    public void response(Object obj, String name) {
        switch (name) {
            case "sign":
                sign(obj);
                break;
        }
    }

    /**
     * Converts the reply to ResSignBean, collects each reward's nmoney string for the dialog's
     * score row, and shows the sign dialog with the day. A hint then tells the already-signed
     * message (type 2) apart from success (type 1).
     */
    private void sign(Object obj) {


        ResSignBean bean = gson(obj, ResSignBean.class);
        List<String> nMoney = new ArrayList<>();
        for (int i = 0; i < bean.getResult().getReward().size(); i++) {
            nMoney.add(bean.getResult().getReward().get(i).getNmoney());
        }
        new SignDialog.Builder(getActivity()).setDay(bean.getResult().getDay()).setScores(nMoney).create().show();
        if (bean.getMsg().equals("今日已签到")) {
            Utils.hintDialog(getActivity(),"今日已签到",2);
        } else {
            Utils.hintDialog(getActivity(),"签到成功",1);
        }
    }

    /**
     * Errors from sHttpManager requests are shown as a toast.
     */
    @Override
    public void error(String msg) {
        toastMsg(msg);
    }

    /**
     * Reloads the goods list from the first page, replacing the shown list through request code 3.
     */
    public void fresh() {
        page = 1;
        getHomeListNet();
    }



}
