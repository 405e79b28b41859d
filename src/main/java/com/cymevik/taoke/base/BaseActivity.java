/*
 * Base for the app's screens. onCreate drops the title bar and creates the preferences store. It
 * then calls initView, which must set the content view, binds the ButterKnife fields against that
 * view, and only then runs addActivity and initData, so both can use the bound views. The class
 * also offers two separate progress dialogs, Gson conversion, EventBus sticky posts and a screen
 * starter. onDestroy closes both dialogs, unregisters from EventBus if registered and unbinds the
 * views.
 */
package com.cymevik.taoke.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.bridador.base.bean.EventBean;
import com.bridador.base.http.HttpManager;
import com.bridador.base.utils.SharedUtils;
import com.bridador.base.widget.ProgressDialog;
import com.cymevik.taoke.utils.ToastUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基类: initView() sets the content view itself, then the views are bound (ButterKnife),
 * addActivity() and initData() run.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    protected HttpManager sHttpManager = HttpManager.getInstance();
    /** The app's preferences; sp is the same store under the name some screens use. */
    protected SharedUtils s;
    protected SharedUtils sp;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private ProgressDialog mProgressDialog;
    /**
     * One Gson per screen; gson() uses it both to serialize a bean and to parse the result.
     */
    private Gson mGson = new Gson();

    public abstract void initView();

    public abstract void initData();

    public abstract void addActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before any content view is set, so this runs before
        // initView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        s = new SharedUtils(this);
        sp = s;
        initView();
        // Binding looks the views up in the content view, so it has to come after initView has set
        // that view.
        unbinder = ButterKnife.bind(this);
        addActivity();
        initData();
    }

    public void showLoading() {
        // The loading dialog is created once and reused; while the screen is finishing,
        // showLoading shows nothing.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this, "加载中..", 0);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showProgressDialog(String message, int icon) {
        // Unlike the loading dialog, each call closes any earlier dialog and builds a new one with
        // the given message and icon.
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(this, message, icon);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void toastMsg(String msg) {
        ToastUtils.toast(this, msg);
    }

    /** Parses a reply object (a JSON String, or a bean) into the given class. */
    public <T> T gson(Object object, Class<T> cls) {
        // A String is taken to be JSON already; any other object is first serialized and then
        // parsed again, which reads its fields as cls.
        String json = object instanceof String ? (String) object : mGson.toJson(object);
        return mGson.fromJson(json, cls);
    }

    public void goTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void postSticky(Object object, String tag, String flag) {
        EventBus.getDefault().postSticky(new EventBean(object, tag, flag));
    }

    public View findView(int id, View parent) {
        return parent.findViewById(id);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        hideProgressDialog();
        // Only subclasses register for events, so the check lets screens that never registered
        // skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
