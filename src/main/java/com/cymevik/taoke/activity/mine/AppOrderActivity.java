/*
 * Loads the user's orders into a pull-to-refresh list, filtered by a radio group. initData shows a
 * progress dialog and calls getOrders, which sends the token and the current type with request
 * code 1. httpResponse takes the reply, stops the refresh spinner and has setDataAll merge the six
 * order lists of the result into mlist for the adapter. Pull-to-refresh and radio changes both
 * call getOrders again, and the shared type field carries the last chosen filter into each
 * request.
 */
package com.cymevik.taoke.activity.mine;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.baoyz.widget.PullRefreshLayout;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.AdapterUtil;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.OrderBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@Bind(layoutId = R.layout.activity_orderhh)
public class AppOrderActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbZS)
    RadioButton rbZS;
    @BindView(R.id.rbTJ)
    RadioButton rbTJ;
    @BindView(R.id.rl_dd)
    RecyclerView rl_dd;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;

    /**
     * Built by AdapterUtil; every merged result list must hold SelfpddBean or a subtype, since all
     * of them are added to mlist.
     */
    private BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder> adapter;
    /**
     * One list reused for every reply: setDataAll clears it and refills it before handing it to
     * the adapter.
     */
    private List<OrderBean.ResultBean.SelfpddBean> mlist = new ArrayList<>();
    /**
     * Filter sent as the "type" parameter: "1" for rbAll, "2" for rbZS, "3" for rbTJ. It starts at
     * "1", which matches the all filter.
     */
    private String type = "1";

    @Override
    public void initView() {
        setTitleText("我的订单");
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        adapter = AdapterUtil.getOrderpddadapter(this);
        rl_dd.setLayoutManager(new LinearLayoutManager(this));
        rl_dd.setAdapter(adapter);
    }


    @Override
    protected void initListener() {
        // The radio group reports to onCheckedChanged, which changes type and reloads.
        rgroup.setOnCheckedChangeListener(this);
    }



    @Override
    public void initData() {
        showProgress();
        getOrders();
    }

    private void showProgress() {
        // The dialog starts non-cancelable so the first load can't be dismissed right away; the
        // delayed runnable below lifts that.
        showProgressDialog("处理订单中..", 0);
        mProgressDialog.setCancelable(false);
        // the dialog becomes cancelable after 5 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The posted runnable can fire after the screen is gone, so it returns early
                // rather than touch the dialog of a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                if (mProgressDialog != null) {
                    mProgressDialog.setCancelable(true);
                }
            }
        }, 5000);
    }

    private void getOrders() {
        // Token and type are put into the same map object that was already passed to getfindNet,
        // after the observable is built.
        BaseParameter params = BaseParameter.getHashMap();
        Observable<OrderBean> observable = RtRxOkHttp.getApiService().getfindNet(params);
        params.put("token", SPUtils.getToken());
        params.put("type", type);
        // Request code 1 is the only case httpResponse switches on. This activity serves as both
        // the context and the listener.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void httpResponse(Object object, boolean isSuccess, int requestCode) {
        // The dialog is hidden on every reply, but the refresh spinner is stopped only in the
        // success branch for code 1.
        hideProgressDialog();
        if (isSuccess) {
            switch (requestCode) {
                case 1:
                    pullRefreshLayout.setRefreshing(false);
                    OrderBean bean = (OrderBean) object;
                    // A non-200 code shows the adapter's empty state instead of keeping the old
                    // rows.
                    if (bean.getCode() != 200) {
                        adapter.setNull();
                        return;
                    }
                    setDataAll(bean);
                    break;

            }
        } else {
            // A failed request shows a hint dialog through hintDialogExit; the pull spinner is not
            // reset on this path.
            Utils.hintDialogExit(this, "订单获取失败", 2);
        }
    }

    /**
     * Concatenates in a fixed order: selfpdd, selftb, selfjd, p2_jd, p2_tb, p2_pdd, skipping null
     * lists. For example, 2 selfpdd and 3 p2_tb orders give 5 rows, with the two selfpdd first.
     */
    private void setDataAll(OrderBean bean) {
        mlist.clear();
        if (bean.getResult().getSelfpdd() != null) {
            mlist.addAll(bean.getResult().getSelfpdd());
        }

        if (bean.getResult().getSelftb() != null) {
            mlist.addAll(bean.getResult().getSelftb());
        }

        if (bean.getResult().getSelfjd() != null) {
            mlist.addAll(bean.getResult().getSelfjd());
        }
        if (bean.getResult().getP2_jd() != null) {
            mlist.addAll(bean.getResult().getP2_jd());
        }
        if (bean.getResult().getP2_tb() != null) {
            mlist.addAll(bean.getResult().getP2_tb());
        }
        if (bean.getResult().getP2_pdd() != null) {
            mlist.addAll(bean.getResult().getP2_pdd());
        }
        // If all six lists were null or empty, the merge is empty and setNull shows the empty
        // state.
        if (mlist != null && mlist.size() > 0) {
            adapter.setNewData(mlist);
        } else {
            adapter.setNull();
        }
    }

    @Override
    public void onRefresh() {
        // Rows are cleared before reloading; no progress dialog is shown because the pull layout
        // has its own spinner.
        adapter.setNull();
        getOrders();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unmatched id leaves type unchanged but still triggers a reload.
        switch (checkedId) {
            case R.id.rbAll:
                type = "1";
                break;
            case R.id.rbZS:
                type = "2";
                break;
            case R.id.rbTJ:
                type = "3";
                break;
        }
        // Old rows stay visible until the reply arrives, because this path neither clears the
        // adapter nor shows the dialog.
        rl_dd.smoothScrollToPosition(0);
        getOrders();
    }

    /**
     * Required override left empty, so move events are ignored.
     */
    @Override
    public void onMove(boolean moving) {

    }
}
