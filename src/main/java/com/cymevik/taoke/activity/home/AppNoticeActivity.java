/*
 * Shows a paged news list with pull-to-refresh and load-more. getNet sends an article-list request
 * for the current page. httpResponse then either replaces dataList when page is 1 or appends to
 * it, and tells the adapter, which wraps that same list. Refresh sets page back to 1 and load-more
 * raises it by one before calling getNet, so page is the state shared by the listeners, the
 * request and the reply. Tapping a row opens AppWebActivity with that item's title and video URL.
 */
package com.cymevik.taoke.activity.home;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.system.AppWebActivity;
import com.cymevik.taoke.adapter.HomeMsgAdapter;
import com.cymevik.taoke.base.BaseActivity;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.HomeMsg;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 主页资讯列表
 */
public class AppNoticeActivity extends BaseActivity implements HttpRxListener {

    HomeMsgAdapter msgAdapter;
    @BindView(R.id.list)
    ListView list;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_msg);
    }

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView iv_back;

    @Override
    public void initData() {
        tvTitle.setText("我的消息");
        getNet();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // dataList is created by its field initialiser, so it already exists here. Later replies
        // change it in place, and the adapter shows them after notifyDataSetChanged.
        msgAdapter = new HomeMsgAdapter(context, R.layout.msg_item, dataList);
        list.setAdapter(msgAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeMsg.ResultBean itemAtPosition = (HomeMsg.ResultBean) parent.getItemAtPosition(position);
                AppWebActivity.openMain(context, itemAtPosition.getTitle(), itemAtPosition.getVideo_url());
            }
        });
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getNet();
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * Page number sent with each request. A value of 1 means the list is rebuilt from the reply,
     * and any higher value means the reply is appended.
     */
    int page = 1;
    ArrayList<HomeMsg.ResultBean> dataList = new ArrayList<>();

    private void getNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeMsg> articleLists = RtRxOkHttp.getApiService().getArticleLists(hashMap);
        hashMap.put("page", page + "");
        hashMap.put("catid", "23");
        RtRxOkHttp.getInstance().createRtRx(context, articleLists, this, 1);
    }


    @Override
    public void httpResponse(Object object, boolean isSuccess, int rxId) {
        dismissLoading();
        // rxId 1 is the id getNet passes, so only article-list replies are handled. On failure or
        // a non-200 code the list is left untouched, and page keeps the value the request used.
        if (isSuccess && rxId == 1) {
            HomeMsg msg = (HomeMsg) object;
            List<HomeMsg.ResultBean> result = msg.getResult();
            if (msg.getCode().equals("200")) {
                // For example, pull-to-refresh sets page to 1, so the old rows are cleared first.
                // A load-more at page 3 keeps them and adds the new rows after.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(result);
                msgAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.toast(context, msg.getMsg());
            }
        }
        // This runs on every reply, successful or not, so the refresh header or load-more footer
        // always stops spinning.
        smart.closeHeaderOrFooter();
    }
}
