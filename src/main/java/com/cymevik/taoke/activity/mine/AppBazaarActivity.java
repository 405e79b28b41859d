/*
 * Shows the user's team as a paged list with totals, lets the user re-sort the loaded rows from a
 * bottom popup, and can call a member after a permission check and a confirm dialog. The first
 * page, tagged "list", replaces the list and adapter. Further pages, tagged "more-list", append to
 * the same list, and page steps back when one fails. Sorting works in place on marketList. Calling
 * goes onCall, permission request, permissionSuccess, then the dialog's onClick, all reading the
 * stored row position.
 */
package com.cymevik.taoke.activity.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.SystemDialog;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.MarketListAdapter;
import com.cymevik.taoke.bean.ResMarketListBean;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.utils.Utility;
import com.cymevik.taoke.view.teamsort.CardSort;
import com.cymevik.taoke.view.teamsort.DefaultSort;
import com.cymevik.taoke.view.teamsort.LevelSort;
import com.cymevik.taoke.view.teamsort.ScaleSort;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;
import java.util.List;

/**
 * The activity is the listener for refresh, row calls, dialog buttons and view taps, so each
 * callback below is reached through one of these roles.
 */
@Bind(layoutId = R.layout.app_bazaar_activity)
public class AppBazaarActivity extends BaseActivity implements RxJavaCallBack, OnRefreshLoadMoreListener,
        MarketListAdapter.OnCallClickListener, DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * This layout's own refresh view, which all refresh and load-more handling here goes through.
     */
    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    @BindView(R.id.sCardCount)
    TextView sCardCount;
    @BindView(R.id.sFirstMarket)
    TextView sFirstMarket;
    @BindView(R.id.mSeniority)
    TextView mSeniority;
    @BindView(R.id.sList)
    ListView sList;

    /**
     * The sort popup, inflated once and reused; its buttons share onClick with the mSeniority
     * label.
     */
    private PopupWindow popupWindow;
    private View pop;
    /**
     * The adapter's data; sorting and load-more change it in place, and notifyDataSetChanged shows
     * the change. Null until a first page arrives, then replaced on each successful first-page
     * load, possibly by an empty list.
     */
    private List<ResMarketListBean.ResultBean.DataBean> marketList;
    private MarketListAdapter listAdapter;
    private int page = 1;
    /**
     * The row index from onCall, read later by permissionSuccess and the dialog's positive button.
     */
    private int position;

    @Override
    protected void initView() {
        setTitleText("我的团队");
        // Inflated without a parent, so the size comes from the PopupWindow constructor: full
        // width and content height.
        pop = LayoutInflater.from(this).inflate(R.layout.app_bottom_seniority_layout, null);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initListener() {
        sRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSeniority.setOnClickListener(this);
        pop.findViewById(R.id.sDefault).setOnClickListener(this);
        pop.findViewById(R.id.sLevel).setOnClickListener(this);
        pop.findViewById(R.id.sCards).setOnClickListener(this);
        pop.findViewById(R.id.mScale).setOnClickListener(this);
        pop.findViewById(R.id.sCancel).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Turning off auto load-more means further pages load only when the user pulls up.
        sRefreshLayout.setEnableAutoLoadMore(false);
        sHttpManager.getMarket(this, SPUtils.getToken(), page, "list", this);
    }

    @Override
    public void onClick(View view) {
        // Each sort option closes the popup, sorts only if a list is shown, and updates the label
        // even when there was nothing to sort.
        switch (view.getId()) {
            case R.id.sCards: // 销卡排行
                popupWindow.dismiss();
                if (listAdapter != null && marketList != null) {
                    // Collections.sort is stable, so rows equal under CardSort keep the order left
                    // by the previous sort.
                    Collections.sort(marketList, new CardSort());
                    listAdapter.notifyDataSetChanged();
                }
                mSeniority.setText("团队售卡量排行");
                break;
            case R.id.sDefault: // 默认排行
                popupWindow.dismiss();
                if (listAdapter != null && marketList != null) {
                    // Only the rows already loaded are reordered; pages loaded afterwards are
                    // appended after them in server order.
                    Collections.sort(marketList, new DefaultSort());
                    listAdapter.notifyDataSetChanged();
                }
                mSeniority.setText("默认排行");
                break;
            case R.id.sLevel: // 等级排行
                popupWindow.dismiss();
                if (listAdapter != null && marketList != null) {
                    Collections.sort(marketList, new LevelSort());
                    listAdapter.notifyDataSetChanged();
                }
                mSeniority.setText("用户级别排行");
                break;
            case R.id.sCancel:
                popupWindow.dismiss();
                break;
            case R.id.mScale://团队规模排序
                popupWindow.dismiss();
                if (listAdapter != null && marketList != null) {
                    Collections.sort(marketList, new ScaleSort());
                    listAdapter.notifyDataSetChanged();
                }
                mSeniority.setText("团队规模排行");
                break;
            case R.id.mSeniority:
                // Shows the sort popup for the tapped label through the shared helper.
                AppUtils.showPopWindow(this, view, popupWindow);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void response(Object object, String response) {
        switch (response) {
            case "list":
                showLog(object.toString());
                ResMarketListBean bean = gson(object, ResMarketListBean.class);
                // A failed first page keeps the previous list and adapter and shows the server's
                // message; the break still reaches the close call below.
                if (!bean.getCode().equals("200")) {
                    Utils.hintDialog(this, bean.getMsg(), 2);
                    break;
                } else {
                    marketList = bean.getResult().getData();
                    // A new adapter is built from server order, so an earlier sort no longer
                    // applies although the label still names it.
                    if (marketList != null && marketList.size() > 0) {
                        sFirstMarket.setText("团队人数:  " + bean.getResult().getTotal() + "人");
                        sCardCount.setText("团队销卡量:  " + bean.getResult().getCardtotal() + "张");
                        listAdapter = new MarketListAdapter(this, marketList, R.layout.app_market_list_item_layout);
                        sList.setAdapter(listAdapter);
                        listAdapter.setOnCallClickListener(this);
                    } else {
                        // The card total text is left as it was; only the member count is reset.
                        sFirstMarket.setText("团队人数:  0人");
                        Utils.hintDialog(this, "暂无数据", 2);
                        sList.setAdapter(null);
                        if (listAdapter != null) {
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case "more-list":
                ResMarketListBean moreBean = gson(object, ResMarketListBean.class);
                // A failed further page keeps the rows already loaded and only shows the server's
                // message.
                if (!moreBean.getCode().equals("200")) {
                    Utils.hintDialog(this, moreBean.getMsg(), 2);
                    // The page was not loaded, so the next pull-up asks for it again.
                    page--;
                    break;
                }
                List<ResMarketListBean.ResultBean.DataBean> moreDataList = moreBean.getResult().getData();
                if (moreDataList != null && moreDataList.size() > 0) {
                    marketList.addAll(moreDataList);
                    listAdapter.notifyDataSetChanged();
                } else {
                    // An empty further page marks the footer as having no more data and shows a
                    // hint.
                    sRefreshLayout.setNoMoreData(true);
                    Utils.hintDialog(this, "暂无更多数据", 2);
                }
                break;
        }
        // Every tag and the failed-code breaks above reach this, so the header or footer closes
        // after each reply.
        sRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void error(String err) {
        sRefreshLayout.closeHeaderOrFooter();
        if (page > 1) {
            // A failed load-more: the next pull-up asks for the same page again.
            page--;
        }
        toast(err);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (marketList == null) {
            // No first page is listed (it failed or had no list), so pulling up loads it.
            onRefresh(refreshLayout);
            return;
        }
        // Example: after the first page, pulls ask for pages 2, 3 and so on; a page 3 failure, by
        // error or a non-200 code, drops page to 2, so the next pull asks for 3 again.
        page++;
        sHttpManager.getMarket(this, SPUtils.getToken(), page, "more-list", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Passes 1 directly, which matches page just after the reset.
        sHttpManager.getMarket(this, SPUtils.getToken(), 1, "list", this);
    }

    @Override
    public void onCall(int position) {
        // The row is stored before the permission request, since the dialog that uses it appears
        // only later, in permissionSuccess.
        this.position = position;
        requestPermission(AppConstant.CALL_REQUEST_PERMISSIONS, 1001);
    }

    @Override
    protected void permissionSuccess(int requestCode) {
        // 1001 matches the code onCall passes, tying this callback to the call flow.
        if (requestCode == 1001) {
            SystemDialog.Builder builder = new SystemDialog.Builder(this);
            // position indexes marketList as it stands now, so a reload or re-sort between the tap
            // and this call changes which row's number is shown.
            builder.setMessage("确定要拔打" + marketList.get(position).getPhone() + "吗?")
                    .setNegativeButton("取消", this)
                    .setPositiveButton("拨打", this)
                    .create().show();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Both dialog buttons send their taps here because the activity is passed as each button's
        // listener; the parameters set this apart from the view onClick.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialogInterface.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                dialogInterface.dismiss();
                // Dials with the same stored position as the prompt, so the number matches the
                // prompt unless the list changed while the dialog was open.
                Utility.makePhone(this, marketList.get(position).getPhone());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds this class's @BindView fields to the layout once the base class's onCreate has
        // returned.
        ButterKnife.bind(this);
    }
}
