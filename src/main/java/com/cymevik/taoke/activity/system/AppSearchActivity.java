/*
 * Search screen that fetches suggested keywords from the server once when data is initialised, and
 * rebuilds the search-history tags on every resume. There are three ways to start a search: a
 * suggestion tag, a history tag, or typed text sent with the search button or the Enter key. Each
 * one opens SearchTBResultActivity with the keyword, the current type and search "1". The radio
 * group writes the shared type field, and every path reads it only at click time, so switching the
 * radio button changes the type for tags that are already on screen. Only typed searches are added
 * to the Token history, and the delete button clears it.
 */
package com.cymevik.taoke.activity.system;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.cymevik.taoke.R;
import com.cymevik.taoke.base.BaseParameter;
import com.cymevik.taoke.bean.SearchLikeBean;
import com.cymevik.taoke.https.HttpRxListener;
import com.cymevik.taoke.https.RtRxOkHttp;
import com.cymevik.taoke.utils.StringUtils;
import com.cymevik.taoke.utils.Token;
import com.cymevik.taoke.view.TagLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

@Bind(layoutId = R.layout.fragment_app)
public class AppSearchActivity extends BaseActivity implements HttpRxListener, View.OnKeyListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_histroy)
    LinearLayout llHistroy;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    /**
     * Sent as goods_type on every search; it stays "1" until onCheckedChanged sees one of the five
     * known radio ids.
     */
    private String type = "1";
    /**
     * Working copy that setSearchData clears and refills from Token.getHistory on each refresh;
     * setHistory draws from it.
     */
    private List<String> histroyList = new ArrayList<>();

    @Override
    public void initView() {
        hideTitleBar();
        hideTitleBarLine();
        supportToolBar(sToolbar);
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        rgroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        getLikeNet();
    }

    /**
     * 关键词
     */
    private void getLikeNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<SearchLikeBean> observable = RtRxOkHttp.getApiService().getSearchLikeNet(parameter);
        // Request code 1 is the value httpResponse checks to recognise this suggestion response.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void httpResponse(Object o, boolean isSuccess, int requestCode) {
        if (isSuccess) {
            if (requestCode == 1) {
                SearchLikeBean searchLikeBean = (SearchLikeBean) o;
                // A failed request, another request code or a code other than 200 is ignored, so
                // the suggestion area keeps whatever it showed before.
                if (searchLikeBean.getCode() == 200) {
                    List<SearchLikeBean.ResultBean> resultBeanList = searchLikeBean.getResult();
                    setLike(resultBeanList);
                }
            }
        }
    }

    /**
     * 设置关键词
     *
     * @param resultBeanList
     */
    private void setLike(List<SearchLikeBean.ResultBean> resultBeanList) {
        // Old views are removed first, so a repeated response replaces the tags instead of
        // appending a second TagLayout.
        llSearch.removeAllViews();
        TagLayout tagLayout = new TagLayout(this);
        for (int i = 0; i < resultBeanList.size(); i++) {
            final String content = resultBeanList.get(i).getName();
            TextView textView = new TextView(this);
            textView.setText(content);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.gray46));
            // Capping the width at 260dp, with one line and an end ellipsis, keeps a long keyword
            // from taking more than that width.
            textView.setMaxWidth(StringUtils.dp2px(this, 260));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so this 10 is not scaled by screen density, unlike the
            // dp-converted max width.
            layoutParams.setMargins(10, 10, 10, 10);
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams);
            textView.setBackgroundResource(R.drawable.txt_search);
            // The lambda captures content, but type is read from the field when the tag is
            // clicked. A suggestion click is not written to history.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(AppSearchActivity.this, SearchTBResultActivity.class).
                            putExtra("keyword", content).putExtra("goods_type", type).putExtra("search", "1"));
                }
            });
            tagLayout.addView(textView);
        }
        llSearch.addView(tagLayout);
    }

    /**
     * 设置搜索历史
     */
    private void setHistory(List<String> keyword) {
        // Same tag construction as setLike, so both areas look alike; this version draws the
        // history strings instead of the server names.
        llHistroy.removeAllViews();
        TagLayout tagLayout = new TagLayout(this);
        for (int i = 0; i < keyword.size(); i++) {
            final String content = keyword.get(i);
            TextView textView = new TextView(this);
            textView.setText(content);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.gray46));
            textView.setMaxWidth(StringUtils.dp2px(this, 260));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 10, 10, 10);
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams);
            textView.setBackgroundResource(R.drawable.txt_search);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(AppSearchActivity.this, SearchTBResultActivity.class).
                            putExtra("keyword", content).putExtra("goods_type", type).putExtra("search", "1"));
                }
            });
            tagLayout.addView(textView);
        }
        llHistroy.addView(tagLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading history on resume makes a search added before opening the results screen show
        // up on return.
        setSearchData();
    }

    @OnClick({R.id.ivBack, R.id.tvSearch, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_del:
                // After clearing, the history is read again so the area reflects the emptied
                // store.
                Token.closeHistory();
                setSearchData();
                break;
            case R.id.tvSearch:
                //搜索
                if (!TextUtils.isEmpty(StringUtils.getText(etSearch))) {
                    // Only a non-empty trimmed-or-not text from StringUtils.getText is stored and
                    // searched; empty input shows a toast and stays here.
                    Token.addHistory(StringUtils.getText(etSearch));
                    startActivity(new Intent(AppSearchActivity.this, SearchTBResultActivity.class).
                            putExtra("keyword", StringUtils.getText(etSearch)).putExtra("goods_type", type).putExtra("search", "1"));
                } else {
                    toast("请先输入搜索内容");
                }
                break;
        }
    }

    /**
     * 设置搜索数据
     */
    private void setSearchData() {
        histroyList.clear();
        histroyList.addAll(Token.getHistory());
        // With no history the area is hidden, and setHistory is skipped, so old tag views stay
        // inside it but are not visible.
        if (histroyList.size() > 0) {
            //有数据
            llHistroy.setVisibility(View.VISIBLE);
            setHistory(histroyList);
        } else {
            //无数据
            llHistroy.setVisibility(View.GONE);
        }
        // A View holds one key listener, so setting it again on every refresh just replaces the
        // previous one.
        etSearch.setOnKeyListener(this);
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        // Keeps the most recent sticky EventBean in the inherited bean field.
        this.bean = bean;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_DOWN means one Enter press starts one search. Returning true
        // consumes it, so no newline reaches the EditText; every other key returns false and types
        // normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 处理事件
            String content = StringUtils.getText(etSearch);
            if (!TextUtils.isEmpty(content)) {
                Token.addHistory(content);
                // The keyword is read from etSearch a second time; it holds the same text as
                // content.
                startActivity(new Intent(AppSearchActivity.this, SearchTBResultActivity.class).
                        putExtra("keyword", StringUtils.getText(etSearch)).putExtra("goods_type", type).putExtra("search", "1"));
            } else {
                toast("请先输入搜索内容");
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside these five cases leaves type unchanged.
        switch (checkedId) {
            case R.id.rbTB:
                type = "1";
                break;
            case R.id.rbQuan:
                type = "2";
                break;
            case R.id.rbPDD:
                type = "3";
                break;
            case R.id.rbJD:
                type = "4";
                break;
            case R.id.rbQW:
                type = "5";
                break;
        }
    }
}
