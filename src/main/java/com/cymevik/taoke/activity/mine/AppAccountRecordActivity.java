/*
 * Shows the user's account records as a paged list with pull-to-refresh and pull-up loading.
 * Refresh asks for page 1 with tag "list" and replaces the list and adapter. Load-more asks for
 * the next page with tag "list-more" and appends it to the same list object. page holds the last
 * page asked for and steps back when a further page fails.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.NonNull;
import android.widget.ListView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.AccountRecordAdapter;
import com.cymevik.taoke.bean.ResAccountRecordBean;
import com.cymevik.taoke.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Bind(layoutId = R.layout.app_account_record_activity)
public class AppAccountRecordActivity extends BaseActivity implements RxJavaCallBack, OnRefreshLoadMoreListener {
    @BindView(R.id.sRecordList)
    ListView sRecordList;

    /**
     * Example: from a fresh screen two pull-ups ask for pages 2 and 3; if page 3 fails, error
     * drops page to 2, so the next pull-up asks for 3 again.
     */
    private int page = 1;
    /**
     * The adapter's own data; load-more appends in place, so this and the adapter's list must stay
     * the same object. Null until a first page arrives with a result.
     */
    private List<ResAccountRecordBean.ResultBean> recordList;
    private AccountRecordAdapter adapter;

    @Override
    protected void initView() {
        setTitleText("账单明细");
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        // Auto load-more is off, so further pages load only on an explicit pull-up.
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        sHttpManager.getAccountRecord(this, SPUtils.getToken(), page, "list", this);
    }


    @Override
    public void response(Object object, String response) {
        // Logs the raw reply before it is parsed.
        showLog(object.toString());
        switch (response) {
            case "list":
                ResAccountRecordBean accountRecordBean = gson(object, ResAccountRecordBean.class);
                if (!accountRecordBean.getCode().equals("200")) {
                    Utils.hintDialogExit(this, "明细获取失败", 2);
                    return;
                }
                // A new first page replaces both the list and the adapter, dropping any pages
                // loaded before.
                recordList = accountRecordBean.getResult();
                if (recordList != null) {
                    adapter = new AccountRecordAdapter(this, recordList,
                            R.layout.app_account_record_item_layout);
                    sRecordList.setAdapter(adapter);
                }
                break;
            case "list-more":
                ResAccountRecordBean moreRecordBean = gson(object, ResAccountRecordBean.class);
                List<ResAccountRecordBean.ResultBean> pageList = moreRecordBean.getResult();
                // An empty or missing page changes nothing; only the footer is closed below.
                if (pageList != null && pageList.size() > 0) {
                    recordList.addAll(pageList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        // Ends the refresh or load animation that started the request; the failed-code return
        // above exits before this line.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void error(String err) {
        mRefreshLayout.closeHeaderOrFooter();
        if (page > 1) {
            // A failed load-more: the next pull-up asks for the same page again.
            page--;
        }
        toast(err);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: if the first page came back with no result, recordList is still null and a
        // pull-up reloads page 1 instead of asking for page 2.
        if (recordList == null) {
            // No first page is listed (it failed or had no list), so pulling up loads it.
            onRefresh(refreshLayout);
            return;
        }
        page++;
        sHttpManager.getAccountRecord(this, SPUtils.getToken(), page, "list-more", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        sHttpManager.getAccountRecord(this, SPUtils.getToken(), page, "list", this);
    }
}
