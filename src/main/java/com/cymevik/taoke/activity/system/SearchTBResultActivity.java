/*
 * Shows a paged list of goods, either from a keyword search or from a given list address, with
 * sort tabs and a switch between list and grid layouts. Each user action updates the shared state
 * (page, type, sort_type, isLine) and then calls getNet. getNet builds the request and hands it to
 * RtRxOkHttp with request code 1. The reply comes back through httpResponse into setDataAll and
 * setDataList. These either replace or append rows in whichever adapter matches the current
 * layout, and they stop the refresh spinner and load-more footer.
 */
package com.cymevik.taoke.activity.system;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.home.AppShopDetailActivity;
import com.cymevik.taoke.adapter.AdapterUtil;
import com.cymevik.taoke.base.BaseActivity;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.HomeTypeListBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SearchTBResultActivity extends BaseActivity implements
        PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnZH)
    RadioButton btnZH;
    @BindView(R.id.btnPrice)
    RadioButton btnPrice;
    @BindView(R.id.btnXL)
    RadioButton btnXL;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;
    @BindView(R.id.viewbg)
    View viewbg;
    /**
     * Indices used by setTabPic: 0 is the neutral arrow, 1 is up, 2 is down, and 3 is the combined
     * tab's icon.
     */
    private int[] iconIds = new int[]{R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down,R.mipmap.icon_select00};
    private List<String> list = new ArrayList<>();
    /**
     * The page number is 1-based. Refresh, popup sorts and layout switches reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * true means a vertical list backed by goodAdapter; false means a two-column grid backed by
     * goodAdapter2.
     */
    private boolean isLine = true;
    private String keyword = "";
    private LinearLayoutManager linearLayoutManager;
    /**
     * Active sort tab and direction: "0" combined, "3"/"4" price asc/desc, "5"/"6" sales desc/asc.
     */
    private String sort_type = "0";

    /**
     * Sent as shoptype: "1" maps to taobao, and any other value maps to pinduoduo.
     */
    private String goods_type = "";
    /** The address of the goods list when one is given (the code's own host), else the keyword is searched. */
    private String url;

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result);
        // All three extras are read here so that they are ready before initData builds the title
        // and sends the first request.
        keyword = getIntent().getStringExtra("keyword");
        goods_type = getIntent().getStringExtra("goods_type");
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initData() {
        // The popup has to exist before a tap on the combined tab calls showPup.
        initTypePopup();
        tvTitle.setText(keyword);
        ivBack.setVisibility(View.VISIBLE);
        initReyc();
        setTabPic(btnZH,3);
    }
    private View popupView;
    private PopupWindow typePopupWindow;
    private RadioGroup rgroupPup;
    /**
     * The sort key sent as the "type" parameter. The popup sets it to "new" or to one of the
     * coupon-amount orders, and the price and sales tabs overwrite it.
     */
    private String type = "new";

    private void initTypePopup() {
        // The popup is inflated once and reused on every tap of the combined tab.
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = (RadioGroup) findView(R.id.rgroupPup, popupView);
        typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, true);
        // Picking an option closes the popup and reloads from page 1 with the loading dialog, so
        // the list is replaced rather than appended.
        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbOne:
                        type="new";
                        break;
                    case R.id.rbTwo:

                        type= "couponamount_desc";
                        break;
                    case R.id.rbThree:

                        type= "couponamount_asc";
                        break;
                }
                typePopupWindow.dismiss();
                page = 1;
                getNet(true);
            }
        });
    }

    /**
     * Load-more listener for the grid adapter. It behaves the same as onLoadMoreRequested, which
     * serves the list adapter.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            page++;
            getNet(false);
        }
    };

    /**
     * isShowDialog is true for first loads, popup sorts and layout switches. Refresh, tab sorts
     * and load-more rely on their own indicators instead.
     */
    private void getNet(boolean isShowDialog) {
        if (isShowDialog) {
            showLoading();
        }
        // With no url, the search endpoint is used and the keyword is sent. With a url, that list
        // address is requested and no keyword is added.
        BaseParameter parameter = BaseParameter.getHashMap();
        // an address on the code's own host is taken relative to the backend's base URL (api.base.url)
        Observable<HomeTypeListBean> goodsAllList = url == null ? RtRxOkHttp.getApiService().getGoodsTBAllListNet(parameter)
                : RtRxOkHttp.getApiService().getGoodsListNet(url.replaceFirst("^http://api\\.example/+", ""), parameter);
        // page, type and the saved token go with every request. Each value is concatenated with ""
        // so that it is sent as a string.
        parameter.put("page", "" + page);
        parameter.put("type", "" + type);
        parameter.put("token", "" + SPUtils.getToken());
        if (goods_type.equals("1")) {
            parameter.put("shoptype", "taobao");
        } else {
            parameter.put("shoptype", "pinduoduo");
        }
        if (url == null) {
            parameter.put("keyword", keyword);
        }
        // Request code 1 is the only code httpResponse handles, so the reply always reaches
        // setDataAll.
        RtRxOkHttp.getInstance().createRtRx(this, goodsAllList, this, 1);
    }

    private void initReyc() {

        // Registering this activity as the listener makes a pull-down call onRefresh.
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);

        // The first load starts as the combined sort in list mode, showing the loading dialog.
        setSelectBtn(3);
        setAdapterState(isLine);
        getNet(true);
    }

    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;

    /**
     * Each call builds fresh layout managers and a fresh adapter for the requested mode, and it
     * first empties any adapter that already exists through setNull. Both click handlers open the
     * detail screen only for a logged-in user, posting the item's title, num_iid and goods_type
     * sticky beforehand; otherwise they show a toast.
     */
    private void setAdapterState(boolean state) {
        linearLayoutManager = new LinearLayoutManager(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        if (goodAdapter != null) {
            goodAdapter.setNull();
        }
        if (goodAdapter2 != null) {
            goodAdapter2.setNull();
        }
        if (state) {
            recyc.setLayoutManager(linearLayoutManager);
            goodAdapter = AdapterUtil.getHomeAllList(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean resultBean) {
                    if (MyApp.getIsLogin()) {
                        postSticky(resultBean.getTitle(), resultBean.getNum_iid(), resultBean.getGoods_type());
                        goTo(AppShopDetailActivity.class);
                    } else {
                        Toast.makeText(SearchTBResultActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyc.setAdapter(goodAdapter);
            goodAdapter.setOnLoadMoreListener(this);
        } else {
            recyc.setLayoutManager(gridLayoutManager);
            goodAdapter2 = AdapterUtil.getHomeAllLists(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean resultBean) {
                    if (MyApp.getIsLogin()) {
                        postSticky(resultBean.getTitle(), resultBean.getNum_iid(), resultBean.getGoods_type());
                        goTo(AppShopDetailActivity.class);
                    } else {
                        Toast.makeText(SearchTBResultActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyc.setAdapter(goodAdapter2);
            goodAdapter2.setOnLoadMoreListener(loadMore);
        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    private void setTabPic(RadioButton radioButton, int i) {
        // Resetting the drawable's bounds to its minimum size keeps every tab's arrow the same
        // size as the icon itself.
        Drawable drawable = getResources().getDrawable(iconIds[i]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @OnClick({R.id.btnZH, R.id.btnPrice, R.id.btnXL, R.id.ivBack, R.id.ivState, R.id.floBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnZH:
                btnZH.setChecked(true);
                // Selecting the combined tab resets sort_type to "0", so the next tap on price
                // starts at ascending and the next tap on sales starts at descending.
                if (!"0".equals(sort_type))
                    sort_type = "0";
                setSelectBtn(3);
                showPup();
                break;
            case R.id.btnPrice:
                btnPrice.setChecked(true);
                // The price tab toggles: one tap from any other state gives "3", price_asc and the
                // up arrow (index 1), and a second tap gives "4", price_desc and the down arrow
                // (index 2).
                if ("3".equals(sort_type)) {
                    sort_type = "4";
                    type = "price_desc";
                    setTabPic(btnPrice, 2);
                } else {
                    type = "price_asc";
                    sort_type = "3";
                    setTabPic(btnPrice, 1);
                }
                // setSelectBtn(1) resets only the sales arrow, so the price arrow chosen just
                // above stays visible.
                setSelectBtn(1);
                onRefresh();
                break;
            case R.id.btnXL:
                btnXL.setChecked(true);
                // The sales tab starts at "5", salse_desc and the down arrow (index 2), and a
                // second tap flips it to "6", salse_asc and the up arrow (index 1).
                if ("5".equals(sort_type)) {
                    type = "salse_asc";
                    sort_type = "6";
                    setTabPic(btnXL, 1);
                } else {
                    type = "salse_desc";
                    sort_type = "5";
                    setTabPic(btnXL, 2);
                }
                setSelectBtn(2);
                onRefresh();
                break;
            case R.id.ivState:
                // Switching layout restarts at page 1 because the new adapter starts empty.
                isLine = !isLine;
                page = 1;
                setAdapterState(isLine);
                getNet(true);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.floBtn:
                recyc.scrollToPosition(0);
                break;
        }
    }
    private void showPup() {
        viewbg.setVisibility(View.VISIBLE);
        Rect outRect = new Rect();
        rlTypeAll.getGlobalVisibleRect(outRect);
        // The popup is anchored in window coordinates one pixel below the bottom of rlTypeAll.
        // viewbg dims the content behind it until the dismiss listener hides viewbg again.
        typePopupWindow.showAtLocation((View) rlTypeAll.getParent(), Gravity.NO_GRAVITY, 0, outRect.bottom + 1);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Case 1 follows a price selection and case 2 follows a sales selection, so each resets only
     * the other tab's arrow. Case 3 marks the combined tab and resets both arrows.
     */
    private void setSelectBtn(int i) {
        switch (i) {
            case 1:
                setTabPic(btnXL, 0);
                break;
            case 2:
                setTabPic(btnPrice, 0);
                break;
            case 0:
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
            case 3:
                setTabPic(btnZH, 3);
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
        }
    }

    @Override
    public void onMove(boolean viewVisable) {
    }

    @Override
    public void onRefresh() {
        page = 1;
        getNet(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getNet(false);
    }

    @Override
    public void httpResponse(Object response, boolean success, int requestCode) {
        dismissLoading();
        if (success) {
            switch (requestCode) {
                case 1:
                    HomeTypeListBean allBean = (HomeTypeListBean) response;
                    setDataAll(allBean);
                    break;
            }
        } else {
            pullRefreshLayout.setRefreshing(false);
            if (goodAdapter != null) {
                goodAdapter.loadMoreFail();
            }
            if (goodAdapter2 != null) {
                goodAdapter2.loadMoreFail();
            }
        }
    }

    private void setDataAll(HomeTypeListBean allBean) {
        // Only a page-1 reply (or a failure, in httpResponse) stops the pull-to-refresh spinner.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        // Any code other than 200 is treated as the end of the data. On page 1 the list is cleared
        // first, so an empty search shows no stale rows.
        if (allBean.getCode() == 200) {
            setDataList(allBean.getResult());
        } else {
            if (page == 1) {
                goodAdapter.setNull();
            }
            goodAdapter.loadMoreEnd();
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2.setNull();
                }
                goodAdapter2.loadMoreEnd();
            }
        }
    }

    /**
     * Only the adapter for the current layout receives the rows. A page with fewer than 10 rows
     * ends paging. For example, if page 3 returns 7 rows, they are appended and loadMoreEnd stops
     * further requests; a full page of 10 calls loadMoreComplete so that scrolling can ask for
     * page 4.
     */
    private void setDataList(List<HomeTypeListBean.ResultBean> result) {
        if (isLine) {
            if (goodAdapter != null) {
                if (page == 1) {
                    goodAdapter.setNewData(result);
                } else {
                    goodAdapter.addAll(result);
                }
                if (result.size() < 10) {
                    goodAdapter.loadMoreEnd();
                } else {
                    goodAdapter.loadMoreComplete();
                }
            }
        } else {
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2.setNewData(result);
                } else {
                    goodAdapter2.addAll(result);
                }
                if (result.size() < 10) {
                    goodAdapter2.loadMoreEnd();
                } else {
                    goodAdapter2.loadMoreComplete();
                }
            }
        }
    }

}
