/*
 * Shows the user's points records page by page. initData and onRefresh ask the server for page 1
 * with the tag "list", and onLoadMore raises page and asks with "more-list". Every answer comes
 * back through response or error, and response tells the two kinds apart by the tag. A "list"
 * answer replaces recordList and its adapter, while a "more-list" answer appends to that same
 * list, so a first page must have arrived before a later one can be added. page is shared by all
 * three requests and holds the number of the last page asked for.
 */
package com.cymevik.taoke.activity.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.ScoreRecordAdapter;
import com.cymevik.taoke.bean.ResScoreRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 积分记录: paged list of the points the user got and spent, with pull-to-refresh and load-more.
 */
@Bind(layoutId = R.layout.app_score_record_activity)
public class AppScoreRecordActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack, OnRefreshLoadMoreListener {
    @BindView(R.id.sBack)
    FrameLayout sBack;
    @BindView(R.id.sTitle)
    TextView sTitle;
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.sRecordList)
    ListView sRecordList;
    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    private List<ResScoreRecordBean.ResultBean> recordList;
    private ScoreRecordAdapter recordAdapter;
    /**
     * Starts at 1. onRefresh puts it back to 1, and onLoadMore raises it before each request, so
     * after two load-mores it is 3.
     */
    private int page = 1;

    @Override
    protected void initView() {
        hideTitleBar();
        supportToolBar(sToolbar);
        sTitle.setText("积分记录");
        // Pages are fetched only when the user pulls up at the end of the list, not as soon as the
        // list reaches the bottom.
        sRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initListener() {
        sBack.setOnClickListener(this);
        sRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        sHttpManager.getScoreRecord(this, TOKEN, page, "list", this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void response(@NonNull Object object, @NonNull String tag) {
        showLog(object.toString());
        ResScoreRecordBean recordBean = gson(object, ResScoreRecordBean.class);
        // Closed before the code check, so the refresh or load-more indicator also stops on failed
        // answers.
        sRefreshLayout.closeHeaderOrFooter();
        // Any code other than "200" shows the server's message and leaves the current list as it
        // is.
        if (!recordBean.getCode().equals("200")) {
            Utils.hintDialog(this, recordBean.getMsg(), 2);
            return;
        }
        List<ResScoreRecordBean.ResultBean> pageList = recordBean.getResult();
        switch (tag) {
            case "list":
                // The first page becomes the backing list, and later pages are added to this same
                // object, so the adapter sees them after notifyDataSetChanged.
                recordList = pageList;
                recordAdapter = new ScoreRecordAdapter(this, recordList, R.layout.app_score_record_item_layout);
                sRecordList.setAdapter(recordAdapter);
                if (recordList.isEmpty()) {
                    Utils.hintDialog(this, "暂无数据", 2);
                }
                break;
            case "more-list":
                if (pageList.isEmpty()) {
                    // An empty page ends load-more, and page stays at the number just asked for,
                    // for example 3 when pages 1 and 2 were all there was.
                    sRefreshLayout.setNoMoreData(true);
                    Utils.hintDialog(this, "暂无更多数据", 2);
                } else {
                    recordList.addAll(pageList);
                    recordAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void error(@NonNull String msg) {
        // Stops the indicator so the user can pull again, then shows the failure text.
        sRefreshLayout.closeHeaderOrFooter();
        toast(msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        sHttpManager.getScoreRecord(this, TOKEN, page, "more-list", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting again from page 1 with the "list" tag makes response rebuild the list instead
        // of appending to it.
        page = 1;
        sHttpManager.getScoreRecord(this, TOKEN, page, "list", this);
    }
}
