/*
 * The Fragment counterpart of BaseActivity, with the same helpers, all routed through the host
 * activity. Views are bound in onCreateView, the init hooks run from onViewCreated, and
 * onDestroyView closes the dialog and unbinds. Unlike the page base, it builds no title bar frame.
 */
package com.bridador.base.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bridador.base.bean.EventBean;
import com.bridador.base.http.HttpManager;
import com.bridador.base.utils.SharedUtils;
import com.bridador.base.widget.ProgressDialog;
import com.bumptech.glide.Glide;
import com.cymevik.taoke.R;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @Description Fragment 基类：加载 getLayoutId() 的布局，ButterKnife 绑定后依次调用 initView、initListener、initData
 */
public abstract class BaseFragment extends Fragment {
    protected HttpManager sHttpManager = HttpManager.getInstance();
    protected String TOKEN;
    protected SharedUtils s;
    protected ProgressDialog mProgressDialog;
    private Unbinder unbinder;
    private final Gson mGson = new Gson();

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        s = new SharedUtils(getActivity());
        TOKEN = s.getString("TOKEN");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned, so bound views are already set when the hooks
        // run.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        // Views are unbound while the fragment itself may live on, so bound fields must not be
        // used after this until the view is created again.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    public void supportToolBar(Toolbar toolbar) {
        // This needs an AppCompatActivity host; like every helper here that uses getActivity(), it
        // must run while the fragment is attached.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLog(String msg) {
        Log.i(getClass().getSimpleName(), String.valueOf(msg));
    }

    public <T> T gson(Object object, Class<T> clazz) {
        return mGson.fromJson(object.toString(), clazz);
    }

    public void goTo(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public void goToFromBottom(Class<?> clazz) {
        goTo(clazz);
        getActivity().overridePendingTransition(R.anim.base_from_bottom, 0);
    }

    public boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public void glide(Object url, ImageView imageView) {
        // Glide.with(this) ties the load to this fragment's lifecycle rather than to the
        // activity's.
        Glide.with(this).load(url).into(imageView);
    }

    public void postSticky(Object object) {
        postSticky(object, null, null);
    }

    public void postSticky(Object object, String tag) {
        postSticky(object, tag, null);
    }

    public void postSticky(Object object, String tag, String flag) {
        // This shares the one sticky slot per class with BaseActivity, since both post EventBean.
        EventBus.getDefault().postSticky(new EventBean(object, tag, flag));
    }

    public void showProgressDialog(String message, int icon) {
        // Any open dialog is closed first, so only one is held at a time.
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(getActivity(), message, icon);
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void requestPermission(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only ungranted entries are asked for; an empty list leads straight to
            // permissionSuccess.
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionSuccess(requestCode);
        } else {
            // The fragment's own requestPermissions is used so that the result returns to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denial gives one permissionFail call; otherwise, and also for an empty grantResults,
        // permissionSuccess runs.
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
