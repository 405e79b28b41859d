/*
 * Base for pages: it builds a shared frame (title bar, back button and refresh layout) around the
 * page content, then hands control to the subclass hooks. Pages also get helpers for toasts, JSON
 * parsing, navigation, image loading, sticky EventBus posts, a single progress dialog, and
 * permission requests whose outcome arrives in permissionSuccess or permissionFail. onDestroy
 * closes the dialog and drops this page's own EventBus registration.
 */
package com.bridador.base.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridador.base.bean.EventBean;
import com.bridador.base.http.HttpManager;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.utils.SharedUtils;
import com.bridador.base.widget.ProgressDialog;
import com.bumptech.glide.Glide;
import com.cymevik.taoke.R;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * @Description 页面基类：标题栏下放 @Bind(layoutId) 的布局（外面包着 mRefreshLayout，默认不能刷新和加载），
 * ButterKnife 绑定后依次调用 initView、initListener、initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected HttpManager sHttpManager = HttpManager.getInstance();
    /** 登录时存入偏好 "TOKEN" */
    protected String TOKEN;
    protected SharedUtils s;
    /** 粘性事件，由子类 @Subscribe(sticky = true) 的方法赋值 */
    protected EventBean bean;
    protected View mBaseBack;
    protected SmartRefreshLayout mRefreshLayout;
    protected ProgressDialog mProgressDialog;
    private View mTitleBar, mTitleLine;
    private TextView mTitle;
    private final Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because a window feature cannot be requested once
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        s = new SharedUtils(this);
        // The token is read once per page instance, so a token saved after this point is not seen
        // by this page until it is created again.
        TOKEN = s.getString("TOKEN");
        setContentView(R.layout.base_activity);
        mTitleBar = findViewById(R.id.base_title_bar);
        mTitleLine = findViewById(R.id.base_title_line);
        mTitle = findViewById(R.id.base_title);
        mBaseBack = findViewById(R.id.base_back);
        mBaseBack.setOnClickListener(v -> onBackPressed());
        mRefreshLayout = findViewById(R.id.base_refresh);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // getAnnotation is asked of the runtime subclass, and @Bind is not inherited, so a page
        // without its own @Bind gets only the empty frame.
        Bind bind = getClass().getAnnotation(Bind.class);
        if (bind != null) {
            // attachToRoot is true, so the page layout goes straight into mRefreshLayout as its
            // content.
            getLayoutInflater().inflate(bind.layoutId(), mRefreshLayout, true);
        }
        // Binding comes after inflation so that the views of the page layout exist for ButterKnife
        // to find.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-open dialog from outliving the window it belongs to.
        hideProgressDialog();
        // Only this page is unregistered; any other subscriber given to initEventBus stays
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // ---- 标题栏 ----

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void hideTitleBar() {
        mTitleBar.setVisibility(View.GONE);
    }

    public void hideTitleBarLine() {
        mTitleLine.setVisibility(View.GONE);
    }

    public void setToolBarColor(int color) {
        mTitleBar.setBackgroundColor(color);
    }

    /**
     * The back view must be a TextView, since its text colour is set through a cast.
     */
    public void setTitleTextColor(int color) {
        mTitle.setTextColor(color);
        ((TextView) mBaseBack).setTextColor(color);
    }

    /** 页面自己的 Toolbar 作为 ActionBar，不显示默认标题 */
    public void supportToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    // ---- 常用方法 ----

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLog(String msg) {
        Log.i(getClass().getSimpleName(), String.valueOf(msg));
    }

    /** 把回复（JSON 文本）解析为 clazz */
    public <T> T gson(Object object, Class<T> clazz) {
        // object.toString() is what gets parsed, so object must be non-null; a String reply passes
        // through as it is.
        return mGson.fromJson(object.toString(), clazz);
    }

    public void goTo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** 新页面从底部滑入 */
    public void goToFromBottom(Class<?> clazz) {
        goTo(clazz);
        // This is called after startActivity so it applies to this transition; an exit animation
        // of 0 leaves the current page unanimated.
        overridePendingTransition(R.anim.base_from_bottom, 0);
    }

    public boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public void glide(Object url, ImageView imageView) {
        Glide.with(this).load(url).into(imageView);
    }

    // ---- 粘性事件 ----

    public void initEventBus(Object subscriber) {
        // EventBus throws if a subscriber registers twice, so this check lets pages call the
        // method more than once.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void postSticky(Object object) {
        postSticky(object, null, null);
    }

    public void postSticky(Object object, String tag) {
        postSticky(object, tag, null);
    }

    public void postSticky(Object object, String tag, String flag) {
        // EventBus keeps one sticky event per event class, so each post replaces the previous
        // sticky EventBean for every page that subscribes later.
        EventBus.getDefault().postSticky(new EventBean(object, tag, flag));
    }

    // ---- 加载框 ----

    public void showProgressDialog(String message, int icon) {
        // Closing any open dialog first keeps at most one dialog held in mProgressDialog.
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(this, message, icon);
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    // ---- 权限 ----

    /** 全部已授权时直接 permissionSuccess，否则申请，结果见 onRequestPermissionsResult */
    public void requestPermission(String[] permissions, int requestCode) {
        // Only ungranted entries are collected. For example, with CALL_PHONE granted,
        // CALL_REQUEST_PERMISSIONS asks for READ_CONTACTS and READ_CALL_LOG only, and an empty
        // array goes straight to permissionSuccess.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denial reports permissionFail once and stops. permissionSuccess runs only when
        // no result is a denial, which includes an empty grantResults.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionFail(requestCode);
                return;
            }
        }
        permissionSuccess(requestCode);
    }

    protected void permissionSuccess(int requestCode) {
    }

    protected void permissionFail(int requestCode) {
    }
}
