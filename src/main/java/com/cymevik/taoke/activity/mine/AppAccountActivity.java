/*
 * Shows the user's account screen with two balances and the first page of account records, plus a
 * link to the full record list. initData sends two requests at once, and both reply to response
 * with a tag that picks the branch. A failed request only shows a toast, while a reply whose code
 * is not "200" shows a dialog.
 */
package com.cymevik.taoke.activity.mine;

import android.annotation.SuppressLint;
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
import com.gyf.barlibrary.ImmersionBar;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.AccountRecordAdapter;
import com.cymevik.taoke.bean.ResAccountRecordBean;
import com.cymevik.taoke.bean.ResUserInfoBean;
import com.cymevik.taoke.utils.SPUtils;

import java.util.List;

@Bind(layoutId = R.layout.app_account_activity)
public class AppAccountActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack {
    @BindView(R.id.sRecordList)
    ListView sRecordList;
    @BindView(R.id.sLessMore)
    TextView sLessMore;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.money1)
    TextView money1;
    @BindView(R.id.money2)
    TextView money2;

    @Override
    protected void initView() {
        // Hides the base title bar and uses the layout's toolbar instead; statusBarDarkFont(false)
        // keeps the status bar text light.
        hideTitleBar();
        supportToolBar(toolbar);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        sLessMore.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The "info" and "list" tags are what response switches on; the two replies may arrive in
        // either order, since each fills different views.
        sHttpManager.userInfo(this, TOKEN, "info", this);
        sHttpManager.getAccountRecord(this, SPUtils.getToken(), 1, "list", this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.sLessMore:
                // This screen only shows page 1; the full paged history is on the record activity.
                goTo(AppAccountRecordActivity.class);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void response(Object object, String response) {
        switch (response) {
            case "list":
                ResAccountRecordBean accountRecordBean = gson(object, ResAccountRecordBean.class);
                // Any code other than "200" shows the failure dialog and leaves the list without a
                // new adapter.
                if (!accountRecordBean.getCode().equals("200")) {
                    Utils.hintDialogExit(this, "明细获取失败", 2);
                    return;
                }
                List<ResAccountRecordBean.ResultBean> recordList = accountRecordBean.getResult();
                // A missing or empty result sets no adapter, so on first load the list stays
                // blank.
                if (recordList != null && recordList.size() > 0) {
                    AccountRecordAdapter adapter = new AccountRecordAdapter(this, recordList,
                            R.layout.app_account_record_item_layout);
                    sRecordList.setAdapter(adapter);
                }
                break;
            case "info":
                ResUserInfoBean bean = gson(object, ResUserInfoBean.class);
                ResUserInfoBean.ResultBean resultBean = bean.getResult();
                // The result is read before this check but only used after it passes.
                if (!bean.getCode().equals("200")) {
                    Utils.hintDialog(this, "信息获取失败", 2);
                    return;
                }
                // Concatenating with "" turns each balance into the text shown.
                money1.setText(resultBean.getVoucher() + "");
                money2.setText(resultBean.getBuyvoucher() + "");
                break;
        }
    }

    @Override
    public void error(String err) {
        // Failures of either request only toast; the views keep whatever they showed before.
        toast(err);
    }
}
