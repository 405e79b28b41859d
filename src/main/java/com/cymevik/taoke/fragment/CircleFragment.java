/*
 * Shows a paged list of shared posts fetched from the circle endpoint, one tab per "type"
 * argument. initData builds a row adapter that fills a text, a time and a picture grid for each
 * post, wires pull-to-refresh and load-more, then asks for page 1. Refresh and load-more both
 * change the shared page counter before calling getNet. httpResponse reads that same counter to
 * decide whether to replace or append the rows, so page must not change while a request is out.
 */
package com.cymevik.taoke.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.CircleChildItemAdapter;
import com.cymevik.taoke.adapter.CircleChildItemAdapter2;
import com.cymevik.taoke.base.BaseFragment;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.CircleListBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.SPUtils;

import rx.Observable;

/**
 * 每日分享: the shared posts of one tab, argument "type" "1" (每日爆款, goods) or "2" (宣传素材, pictures).
 */
public class CircleFragment extends BaseFragment implements HttpRxListener,
        PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    /**
     * Built in initData, and httpResponse uses it, so initData must run before any answer can
     * arrive.
     */
    private BaseQuickAdapter<CircleListBean.ResultBean.DataBean, BaseViewHolder> adapter;
    private String type;
    private int page = 1;

    @Override
    public View initView() {
        return View.inflate(getContext(), R.layout.fragment_circle, null);
    }

    @Override
    public void initData() {
        // The arguments must hold "type". With a null type, convert takes the else branch, and the
        // null is also sent as the "type" request parameter.
        type = getArguments().getString("type");
        adapter = new BaseQuickAdapter<CircleListBean.ResultBean.DataBean, BaseViewHolder>(R.layout.item_circle) {
            @Override
            protected void convert(BaseViewHolder helper, CircleListBean.ResultBean.DataBean item, int position) {
                helper.<TextView>getView(R.id.tvContent).setText(item.getContent());
                helper.<TextView>getView(R.id.tvTime).setText(item.getAdd_time());
                GridView gridView = helper.getView(R.id.gvPic);
                // Only "1" uses the pict list with CircleChildItemAdapter, and any other value
                // uses images with CircleChildItemAdapter2. A new grid adapter is set on each bind
                // because rows are recycled and would otherwise keep another post's pictures.
                if ("1".equals(type)) {
                    gridView.setAdapter(new CircleChildItemAdapter(getActivity(), item.getPict(), type));
                } else {
                    gridView.setAdapter(new CircleChildItemAdapter2(getActivity(), item.getImages(), type));
                }
            }
        };
        recyc.setLayoutManager(new LinearLayoutManager(getContext()));
        recyc.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        pullRefreshLayout.setOnRefreshListener(this);
        getNet();
    }

    private void getNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("type", type);
        // The counter is sent as text; for example, after two load-mores from page 1, page is 3
        // and "3" is sent.
        parameter.put("page", "" + page);
        parameter.put("token", SPUtils.getToken());
        Observable<CircleListBean> observable = RtRxOkHttp.getApiService().getCircleListNet(parameter);
        // Request code 1 is passed but never checked in httpResponse, because this screen makes
        // only one kind of request.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getNet();
    }

    @Override
    public void onMove(boolean moving) {
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so getNet sends the next page number, and httpResponse sees
        // page greater than 1 and appends.
        page++;
        getNet();
    }

    @Override
    public void httpResponse(Object response, boolean success, int requestCode) {
        // Stops the refresh spinner for every answer, whether it succeeded or failed.
        pullRefreshLayout.setRefreshing(false);
        if (!success) {
            // A failed request only marks the load-more footer as failed; the rows stay as they
            // were.
            adapter.loadMoreFail();
            return;
        }
        CircleListBean bean = (CircleListBean) response;
        // Any code other than 200 ends load-more without touching the rows.
        if (bean.getCode() != 200) {
            adapter.loadMoreEnd();
            return;
        }
        // Page 1 replaces the posts and later pages append; a page of fewer than 10 is the last.
        if (page == 1) {
            adapter.setNewData(bean.getResult().getData());
        } else {
            adapter.addAll(bean.getResult().getData());
        }
        // For example, 10 posts calls loadMoreComplete so more can be requested, while 7 calls
        // loadMoreEnd. The data list must not be null here.
        if (bean.getResult().getData().size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
