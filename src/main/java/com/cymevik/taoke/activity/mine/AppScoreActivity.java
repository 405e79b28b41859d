/*
 * Shows the points mall as a grid. It hides the base title bar and uses its own toolbar, back
 * button and title. initData requests the list with TOKEN and tag "list". response stores the
 * result in scoreList and sets a new grid adapter over it. A tap on an item posts that item sticky
 * and then opens AppProductConvertActivity. The records link opens AppScoreRecordActivity, and
 * back behaves like the system back key.
 */
package com.cymevik.taoke.activity.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.ScoreListAdapter;
import com.cymevik.taoke.bean.ResScoreListBean;

import java.util.List;

/**
 * 积分商城: the goods points can be exchanged for. A tapped item is posted sticky and redeemed in
 * AppProductConvertActivity; the records link opens AppScoreRecordActivity.
 */
@Bind(layoutId = R.layout.app_score_activity)
public class AppScoreActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RxJavaCallBack {
    @BindView(R.id.sBack)
    FrameLayout sBack;
    @BindView(R.id.sTitle)
    TextView sTitle;
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.sRecord)
    TextView sRecord;
    @BindView(R.id.sList)
    GridView sList;
    /**
     * Null until a successful response arrives; the grid has no adapter before then, so no item
     * can be tapped and onItemClick can safely index this list.
     */
    private List<ResScoreListBean.ResultBean> scoreList;

    @Override
    protected void initView() {
        // The base title bar is hidden so that sToolbar, with sTitle set below, is the only bar
        // shown.
        hideTitleBar();
        supportToolBar(sToolbar);
        sTitle.setText("积分商城");
    }

    @Override
    protected void initListener() {
        sBack.setOnClickListener(this);
        sRecord.setOnClickListener(this);
        sList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        sHttpManager.getScoreList(this, TOKEN, "list", this);
    }

    @Override
    public void onClick(View v) {
        // Both sBack and sRecord share this listener, so the view id picks the action; any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.sBack:
                onBackPressed();
                break;
            case R.id.sRecord:
                goTo(AppScoreRecordActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is posted before the goTo call, so it is already waiting when the next screen
        // starts.
        postSticky(scoreList.get(position));
        goTo(AppProductConvertActivity.class);
    }

    @Override
    public void response(Object object, String tag) {
        showLog(object.toString());
        ResScoreListBean bean = gson(object, ResScoreListBean.class);
        // On a non-200 code scoreList keeps its previous value and the grid keeps its adapter.
        if (!bean.getCode().equals("200")) {
            Utils.hintDialog(this, bean.getMsg(), 2);
            return;
        }
        // The adapter is given the same list that onItemClick reads from, so grid positions and
        // list indices match.
        scoreList = bean.getResult();
        sList.setAdapter(new ScoreListAdapter(this, scoreList, R.layout.app_score_list_item_layout));
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }
}
