/*
 * Shows the user's earnings records as a paged list that supports pull-to-refresh and load-more.
 * initData ties the adapter to dataList, loads page 1 and then registers the refresh/load-more
 * listener. Refresh resets page to 1 and load-more increments it, and both then call getRecords,
 * which sends the token, type "1" and the current page under request code 2. httpResponse is the
 * only callback. It replaces the list for page 1, appends for later pages, and rolls page back
 * when a later page is rejected or fails.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.MxAdapter;
import com.cymevik.taoke.base.BaseActivity;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.MxBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.SPUtils;
import com.cymevik.taoke.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MyTxMxActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView iv_back;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Reads dataList directly, so every change to that list must be followed by
     * notifyDataSetChanged, as httpResponse does.
     */
    MxAdapter recordAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_txmx);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        tvTitle.setText("我的收益");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Field initializers run before initData, so the adapter receives the same dataList
        // instance that httpResponse later clears and fills.
        recordAdapter = new MxAdapter(context, R.layout.item_symx, dataList, 0);
        list.setAdapter(recordAdapter);
        // The first load is sent before the refresh listener exists, and its response still
        // reaches smart.closeHeaderOrFooter.
        getRecords();

        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                //收益明细
                page++;
                getRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getRecords(); //收益明细
            }
        });
    }

    /**
     * Holds the 1-based number of the last page requested. Decrements are guarded by page > 1, so
     * it never drops below 1. For example, if load-more moves it from 2 to 3 and page 3 fails, it
     * goes back to 2.
     */
    int page = 1;

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    ArrayList<MxBean.ResultBean> dataList = new ArrayList<>(); //列表数据

    private void getRecords() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<MxBean> observable = RtRxOkHttp.getApiService().getSale_logs(parameter);
        parameter.put("token", SPUtils.getToken());
        parameter.put("type", "1");
        parameter.put("page", page + "");

        // Request code 2 is the value httpResponse checks to recognise this response.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }

    @Override
    public void httpResponse(Object o, boolean isSuccess, int requestCode) {
        dismissLoading();
        if (isSuccess) {
            if (requestCode == 2) {
                MxBean recordBean = (MxBean) o;
                // The server code is compared as the string "200", not as a number.
                if (recordBean.getCode().equals("200")) {
                    List<MxBean.ResultBean> pageList = recordBean.getResult();

                    // Page 1 (the first load or a refresh) replaces the old rows, and any later
                    // page is appended after them.
                    if (page == 1) {
                        dataList.clear();
                    }

                    dataList.addAll(pageList);
                    recordAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.toast(context, recordBean.getMsg());
                    // A rejected later page is un-counted, just like a network failure, so the
                    // next load-more asks for the same page again.
                    if (page > 1) {
                        page--;
                    }
                }
            }
        } else if (page > 1) {
            // A failed load-more: the next one asks for the same page again.
            page--;
        }
        // Runs for every outcome, including failures and unknown request codes, so the refresh or
        // load-more spinner never stays open.
        smart.closeHeaderOrFooter();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
