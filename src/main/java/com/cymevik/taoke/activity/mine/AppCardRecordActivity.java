/*
 * Lists the user's card purchase records with pull-to-refresh and pull-up paging. initData and
 * onRefresh request page 1 under the tag "list", whose reply replaces recordList and the adapter;
 * onLoadMore raises page and asks under "more-list", whose reply is appended. page is shared
 * across these calls: failed loads step it back so the next pull-up retries the same page, and
 * each response or error closes the refresh header or footer.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.gyf.barlibrary.ImmersionBar;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.CardRecordAdapter;
import com.cymevik.taoke.bean.ResCardRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Bind(layoutId = R.layout.app_card_record_activity)
public class AppCardRecordActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack, OnRefreshLoadMoreListener {
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.sRecordList)
    ListView sRecordList;
    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    private List<ResCardRecordBean.ResultBean> recordList;
    private CardRecordAdapter recordAdapter;
    /**
     * Number of the last page requested; 1 means the first.
     */
    private int page = 1;

    @Override
    protected void initView() {
        hideTitleBar();
        hideTitleBarLine();
        supportToolBar(sToolbar);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Load-more then fires only on an explicit pull-up, not when the list scrolls to its end.
        sRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        sRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // First page, tagged "list" so response replaces the list.
        sHttpManager.getCardRecord(this, TOKEN, page, "list", this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void response(@NonNull Object object, @NonNull String tag) {
        showLog(object.toString());
        ResCardRecordBean recordBean;
        List<ResCardRecordBean.ResultBean> recordBeanList;
        switch (tag) {
            // "list" replaces the list and the adapter; a null result leaves the previous adapter
            // showing.
            case "list":
                recordBean = gson(object, ResCardRecordBean.class);
                if (!recordBean.getCode().equals("200")) {
                    // Closed here because the early return skips the close at the end.
                    sRefreshLayout.closeHeaderOrFooter();
                    Utils.hintDialog(this, recordBean.getMsg(), 2);
                    return;
                }
                recordList = recordBean.getResult();
                if (recordList != null) {
                    recordAdapter = new CardRecordAdapter(this, recordList, R.layout.app_card_record_item_layout);
                    sRecordList.setAdapter(recordAdapter);
                }
                break;
            case "more-list":
                recordBean = gson(object, ResCardRecordBean.class);
                if (!recordBean.getCode().equals("200")) {
                    sRefreshLayout.closeHeaderOrFooter();
                    // The page was not loaded, so the next pull-up asks for it again.
                    page--;
                    // A failure whose message is "暂无数据" also marks the list as having no further
                    // pages.
                    if (recordBean.getMsg().equals("暂无数据")) {
                        sRefreshLayout.setNoMoreData(true);
                    }
                    Utils.hintDialog(this, recordBean.getMsg(), 2);
                    return;
                }

                recordBeanList = recordBean.getResult();
                if (recordBeanList != null && recordBeanList.size() > 0) {
                    // recordList is the adapter's own list, so appending and notifying shows the
                    // new rows; onLoadMore only asks for more once recordList is set.
                    recordList.addAll(recordBeanList);
                    recordAdapter.notifyDataSetChanged();
                } else {
                    // An empty or null page ends paging, but page keeps its increased value: after
                    // an empty page 3, page stays 3.
                    sRefreshLayout.closeHeaderOrFooter();
                    sRefreshLayout.setNoMoreData(true);
                }
                break;
        }
        // Reached by every tag that does not return early; the early returns close it themselves.
        sRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void error(@NonNull String msg) {
        sRefreshLayout.closeHeaderOrFooter();
        // A failed refresh keeps page at 1; a failed request for page 3 sets it back to 2.
        if (page > 1) {
            // A failed load-more: the next pull-up asks for the same page again.
            page--;
        }
        toast(msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (recordList == null) {
            // No first page is listed (it failed or had no list), so pulling up loads it.
            onRefresh(refreshLayout);
            return;
        }
        // From page 2 this requests page 3, appended by the "more-list" branch.
        page++;
        sHttpManager.getCardRecord(this, TOKEN, page, "more-list", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 and asks again under "list", which swaps in a new list and adapter.
        page = 1;
        sHttpManager.getCardRecord(this, TOKEN, page, "list", this);
    }
}
