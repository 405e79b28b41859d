/*
 * Builds the recommend tab of the main page. On start it sends four requests through sHttpManager.
 * response routes each reply by its tag to a setter, which parses the reply and fills the category
 * grid, the banner, the recommend grid or the paged recommend list. The refresh layout reloads
 * page 1 of the list on pull-down, and on load-more it asks for the page the server last reported.
 * Every tap first checks login and then opens a screen chosen by the tapped item's type. Where a
 * later step needs the tapped position, such as a permission request or the signing step, that
 * position is stored first.
 */
package com.cymevik.taoke.fragment.main;

import android.net.Uri;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.bridador.base.AppConstant;
import com.bridador.base.banner.XBanner;
import com.bridador.base.banner.XBannerView;
import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.AppListener;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.CustomGridView;
import com.bridador.base.widget.CustomListView;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.AppMainCateListActivity;
import com.cymevik.taoke.activity.home.AppPrivilegeActivity;
import com.cymevik.taoke.activity.home.AppShopDetailActivity;
import com.cymevik.taoke.activity.mine.AppVipActivity;
import com.cymevik.taoke.activity.system.AppKFCWebActivity;
import com.cymevik.taoke.activity.system.AppLoginActivity;
import com.cymevik.taoke.activity.system.AppRefuelActivity;
import com.cymevik.taoke.adapter.BannerAdapter;
import com.cymevik.taoke.adapter.CateListAdapter;
import com.cymevik.taoke.adapter.MainRecommendAdapter;
import com.cymevik.taoke.adapter.RecommendListAdapter;
import com.cymevik.taoke.bean.AttrBean;
import com.cymevik.taoke.bean.ResMainRecommendBean;
import com.cymevik.taoke.bean.ResRecommendBannerBean;
import com.cymevik.taoke.bean.ResRecommendCateBean;
import com.cymevik.taoke.bean.ResRecommendListBean;
import com.cymevik.taoke.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zzhoujay.richtext.ext.MD5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class AppMainRecommendFragment extends BaseFragment implements RxJavaCallBack
        , AppListener.OnAppItemWithTypeClickListener, OnRefreshLoadMoreListener
        , XBannerView.OnBannerClickListener {

    @BindView(R.id.sCateList)
    CustomGridView sCateList;
    @BindView(R.id.mBanner)
    XBanner mBanner;
    @BindView(R.id.sRecommendList)
    CustomGridView sRecommendList;
    @BindView(R.id.sRefresh)
    SmartRefreshLayout sRefresh;

    /**
     * Holds the page number from the last successful list reply; onRefresh resets it to 1 and
     * onLoadMore sends it unchanged.
     */
    private int page = 1;
    private List<String> banners;
    private List<ResRecommendCateBean.ResultBean> cateList;
    private List<ResRecommendBannerBean.ResultBean> bannerList;
    private List<ResMainRecommendBean.ResultBean> recommend;
    private List<ResRecommendListBean.ResultBean> recommendList;
    /**
     * oilPosition and cate_position remember the tapped category for the permission callback and
     * the signing step, which both read cateList at that index.
     */
    private int oilPosition;
    private String pType;
    private int cate_position;
    private int privilegePosition;
    /**
     * Kept so that load-more can append to recommendList and notify this adapter instead of
     * building a new one.
     */
    private RecommendListAdapter recommendAdapter;
    @BindView(R.id.sRecommend)
    CustomListView sRecommend;

    @Override
    protected void initView() {

        // Created once here; setRecommendBanner clears and refills this same list on every banner
        // reply.
        banners = new ArrayList<>();
        // With auto load-more off, onLoadMore fires only when the user pulls the footer up, and
        // not when the list merely reaches its end.
        sRefresh.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initListener() {

        sRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {

        // Each reply reaches response with its own tag and goes to its own setter, and each setter
        // touches only its own list and view, so the order in which replies arrive does not
        // matter. Only the list request names its tag here.
        sHttpManager.getMainRecommend(getActivity(), this);

        sHttpManager.getMainBanner(getActivity(), this);

        sHttpManager.getRecommend(getActivity(), this);

        sHttpManager.getRecommendList(getActivity(), SPUtils.getToken(),
                page, "recommend_list", this);
    }

    @Override
    public void response(Object o, String tag) {

        // A tag not listed here is ignored, but the header or footer is still closed below.
        switch (tag) {

            case "recommend":
                setMainRecommend(o);
                break;
            case "recommend_banner":
                setRecommendBanner(o);
                break;
            case "recommend_cate":
                setRecommendCate(o);
                break;
            case "recommend_list":
                setRecommendList(o);
                break;
            case "more_recommend_list":
                setMoreRecommendList(o);
                break;
        }

        // Closing after every reply, success or failure, stops any refresh or load-more animation
        // that a pull started.
        sRefresh.closeHeaderOrFooter();
    }

    private void setMoreRecommendList(Object o) {

        ResRecommendListBean bean = gson(o, ResRecommendListBean.class);

        // The list endpoint's code is an int, unlike the string codes of the other three replies.
        if (bean.getCode() != 200) {

            sRefresh.closeHeaderOrFooter();
            Utils.hintDialog(getActivity(), bean.getMsg(), 2);
        } else {

            // On success the reply's page is stored before the list is checked, so even an empty
            // page moves page to the value the server reports.
            page = bean.getPage();

            List<ResRecommendListBean.ResultBean> list = bean.getResult();
            if (list != null && list.size() > 0) {

                // Appends to the same list instance the adapter holds, so notifying the adapter is
                // enough. Until a first page has been shown there is no adapter, and this page is
                // shown as the first.
                if (recommendAdapter == null) {
                    setRecommendList(o);
                } else {
                    recommendList.addAll(list);
                    recommendAdapter.notifyDataSetChanged();
                }
            } else {

                // An empty page means the end of the list: the footer stops offering load-more.
                sRefresh.setNoMoreData(true);
                sRefresh.closeHeaderOrFooter();
            }
        }
    }

    private void setRecommendList(Object o) {

        ResRecommendListBean bean = gson(o, ResRecommendListBean.class);

        if (bean.getCode() != 200) {

            Utils.hintDialog(getActivity(), bean.getMsg(), 2);
        } else {

            page = bean.getPage();
            // Replaces the list rather than appending to it. A refresh starts again from the
            // server's page. A null or empty result keeps the list shown, and recommendList with
            // it, so a tap still finds the goods it shows.
            List<ResRecommendListBean.ResultBean> list = bean.getResult();

            if (list != null && list.size() > 0) {

                recommendList = list;
                // A new adapter is built on each successful load so that it wraps the current
                // recommendList instance, which later pages then append to.
                recommendAdapter = new RecommendListAdapter(getActivity(), recommendList, R.layout.app_recommend_item_layout);
                sRecommend.setAdapter(recommendAdapter);

                recommendAdapter.setOnAppItemWithTypeClickListener(this);
            }
        }
    }

    private void setMainRecommend(Object o) {

        ResMainRecommendBean bean = gson(o, ResMainRecommendBean.class);
        if (!bean.getCode().equals("200")) {

            Utils.hintDialog(getActivity(), bean.getMsg(), 2);
        } else {

            recommend = bean.getResult();

            // Only a non-empty result replaces the grid's adapter and its click listener.
            if (recommend != null && recommend.size() > 0) {

                MainRecommendAdapter adapter =
                        new MainRecommendAdapter(getActivity()
                                , recommend, R.layout.app_main_recommend_item_layout);
                sRecommendList.setAdapter(adapter);

                adapter.setOnAppItemWithTypeClickListener(this);
            }
        }
    }

    private void setRecommendBanner(Object o) {

        ResRecommendBannerBean bean = gson(o, ResRecommendBannerBean.class);

        if (!bean.getCode().equals("200")) {

            Utils.hintDialog(getActivity(), bean.getMsg(), 2);
        } else {

            bannerList = bean.getResult();

            if (bannerList != null && bannerList.size() > 0) {

                // banners is cleared first so that a repeated reply does not add its entries a
                // second time. Its order follows bannerList, which onBannerClick indexes with the
                // same position.
                if (banners != null) banners.clear();

                for (int i = 0; i < bannerList.size(); i++) {

                    banners.add(bannerList.get(i).getBanner());
                }

                mBanner.setAdapter(new BannerAdapter(getActivity(), banners));
                mBanner.setOnBannerClickListener(this);
            }
        }
    }

    private void setRecommendCate(Object o) {

        ResRecommendCateBean bean = gson(o, ResRecommendCateBean.class);

        if (!bean.getCode().equals("200")) {

            Utils.hintDialog(getActivity(), bean.getMsg(), 2);
        } else {

            cateList = bean.getResult();

            // As with the other setters, a null or empty category result leaves the grid
            // unchanged.
            if (cateList != null && cateList.size() > 0) {

                CateListAdapter adapter = new CateListAdapter(getActivity(), cateList, R.layout.app_cate_list_item_layout);
                sCateList.setAdapter(adapter);

                adapter.setOnAppItemWithTypeClickListener(this);
            }
        }
    }

    @Override
    public void error(String s) {

        sRefresh.closeHeaderOrFooter();
        toast(s);
    }

    @Override
    public void onAppItemClick(int position, String type) {

        // Login is read from MyApp.getIsLogin(). A logged-out tap of any kind posts "un_new_main"
        // and opens the login screen from the bottom instead.
        if (!MyApp.getIsLogin()) {

            postSticky(null, "", "un_new_main");
            goToFromBottom(AppLoginActivity.class);
        } else {

            // type tells which adapter sent the tap, and position indexes that adapter's list:
            // cateList, recommend or recommendList.
            switch (type) {

                case "cate":
                    String status = cateList.get(position).getType();
                    // The category's own type picks the target; a value not listed here does
                    // nothing.
                    switch (status) {

                        case "0":
                            goTo(AppPrivilegeActivity.class);
                            break;
                        case "1":
                            // The position is saved because the refuel screen opens only in
                            // permissionSuccess, after the location permission is granted.
                            oilPosition = position;
                            requestPermission(AppConstant.LOCATION_REQUEST_PERMISSIONS, 10005);
                            break;
                        case "9":
                            requestPermission(AppConstant.GD_MAP, 10022);
                            break;

                        case "2":
                            postSticky(cateList.get(position).getTitle(),
                                    cateList.get(position).getFid()
                                    , cateList.get(position).getListtype());

                            goTo(AppMainCateListActivity.class);
                            break;
                        case "3":
                            postSticky(null, cateList.get(position).getThirdid());
                            goTo(AppKFCWebActivity.class);
                            break;
                        case "8":
                            postSticky(null, cateList.get(position).getThirdid(), cateList.get(position).getTitle());
                            goTo(AppKFCWebActivity.class);
                            break;
                        case "14":
                            // cate_position lets md52Upper read this category's sign as the secret
                            // key. The link is thirdid followed directly by the phone number and
                            // then a timestamp in milliseconds. Example: for thirdid "p?m=", phone
                            // "5" and time 9, the link becomes "p?m=5&timestamp=9&sign=" followed
                            // by the upper-case MD5 of "m=5&timestamp=9&secretKey=" plus the sign.
                            cate_position = position;

                            // Starts empty; md52Upper fills it with the link's query parameters.
                            List<AttrBean> list = new ArrayList<>();

                            String phone = SPUtils.getPhone();
                            long time = System.currentTimeMillis();

                            String mBaseURL = cateList.get(position).getThirdid()
                                    + phone
                                    + "&timestamp=" + time;

                            String mURL = mBaseURL + "&sign=" + md52Upper(list, mBaseURL);

                            postSticky(null, mURL, cateList.get(position).getTitle());
                            goTo(AppKFCWebActivity.class);
                            break;
                    }
                    break;
                case "recommend":
                    postSticky(null,
                            recommend.get(position).getThirdid(),
                            recommend.get(position).getTitle());
                    goTo(AppKFCWebActivity.class);
                    break;
                case "recommend_list":
                    postSticky(recommendList.get(position).getD_title(),
                            "" + recommendList.get(position).getNum_iid(), "1");
                    goTo(AppShopDetailActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Sends the page the last reply reported, under its own tag, so that the reply is appended
        // to the list instead of replacing it.
        sHttpManager.getRecommendList(getActivity(), SPUtils.getToken(),
                page, "more_recommend_list", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Resetting to 1 and using the "recommend_list" tag makes the reply replace the list.
        page = 1;
        sHttpManager.getRecommendList(getActivity(), SPUtils.getToken(),
                page, "recommend_list", this);
    }

    @Override
    protected void permissionSuccess(int requestCode) {

        // Only request 10005 is acted on here. It opens the refuel screen for the category saved
        // in oilPosition, passing that category's thirdid and this fragment's name.
        if (requestCode == 10005) {

            postSticky(null, cateList.get(oilPosition).getThirdid(), "AppMainRecommendFragment");
            goTo(AppRefuelActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.app_main_recommend_fragment;
    }

    @Override
    public void onBannerClick(int position) {

        if (!MyApp.getIsLogin()) {

            postSticky(null, "", "un_new_main");
            goToFromBottom(AppLoginActivity.class);
        } else {

            // Banner type "7" opens its url in the web screen under its name, "6" opens the VIP
            // screen, and any other type does nothing.
            String type = bannerList.get(position).getType();
            switch (type) {

                case "7":
                    postSticky(null, bannerList.get(position).getUrl(), bannerList.get(position).getName());
                    goTo(AppKFCWebActivity.class);
                    break;
                case "6":
                    postSticky(null);
                    goTo(AppVipActivity.class);
                    break;
            }
        }
    }

    // Builds the sign: query parameters sorted by name, joined with the category's secret key, MD5 in upper case
    private String md52Upper(List<AttrBean> list, String mBaseURL) {

        Uri uri = Uri.parse(mBaseURL);
        // getQueryParameterNames gives each name once and getQueryParameter returns the first
        // decoded value, so a repeated name contributes a single pair.
        Set<String> keySet = uri.getQueryParameterNames();
        for (String key : keySet) {

            String value = uri.getQueryParameter(key);

            list.add(new AttrBean(key, value));
        }

        Collections.sort(list, new Comparator<AttrBean>() {
            @Override
            public int compare(AttrBean attrBean, AttrBean t1) {

                // String.compareTo orders by character code, so upper-case names sort before
                // lower-case ones.
                return attrBean.getAttr().compareTo(t1.getAttr());
            }
        });

        // Example: query "timestamp=5&a=1" with sign "k" gives "a=1&timestamp=5&secretKey=k". With
        // no query parameters, the string starts with "&secretKey=".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {

            if (i == 0) {

                builder.append(list.get(0).getAttr());
                builder.append("=");
                builder.append(list.get(0).getValue());
            } else {

                builder.append("&");
                builder.append(list.get(i).getAttr());
                builder.append("=");
                builder.append(list.get(i).getValue());
            }
        }
        builder.append("&secretKey=");
        // Reads the sign of the category at cate_position, which onAppItemClick sets just before
        // calling this.
        builder.append(cateList.get(cate_position).getSign());

        // The MD5 result is upper-cased before onAppItemClick appends it as the sign parameter.
        return MD5.generate(builder.toString()).toUpperCase();
    }
}
