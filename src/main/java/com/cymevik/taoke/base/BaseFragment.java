/*
 * Base for the app's fragments. onCreateView creates the preferences store, takes the view from
 * initView and binds ButterKnife fields to it; initData runs later, in onViewCreated, after that
 * view has been returned. Helpers cover Gson conversion, EventBus sticky posts, toasts and
 * starting screens, and the loading dialog belongs to the hosting BaseActivity. onDestroyView
 * unbinds the views.
 */
package com.cymevik.taoke.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridador.base.bean.EventBean;
import com.bridador.base.http.HttpManager;
import com.bridador.base.utils.SharedUtils;
import com.cymevik.taoke.R;
import com.cymevik.taoke.utils.ToastUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基类: initView() returns the fragment's view, which is bound (ButterKnife) before initData() runs.
 */
public abstract class BaseFragment extends Fragment {
    protected HttpManager sHttpManager = HttpManager.getInstance();
    /** The app's preferences. */
    protected SharedUtils s;
    private Unbinder unbinder;
    private Gson mGson = new Gson();

    public abstract View initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Made again each time the view is created, from the hosting activity, so it is ready
        // before initView and initData use it.
        s = new SharedUtils(getActivity());
        View view = initView();
        // Bound against the returned view rather than the activity, because the fragment's fields
        // live in its own layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public void postSticky(Object object, String tag) {
        // Passes a null flag when the caller gives none.
        postSticky(object, tag, null);
    }

    public void postSticky(Object object, String tag, String flag) {
        EventBus.getDefault().postSticky(new EventBean(object, tag, flag));
    }

    public View findView(int id, View parent) {
        return parent.findViewById(id);
    }

    /** Closes the loading dialog of the hosting screen. */
    public void dismissLoading() {
        // Does nothing when the host is not a BaseActivity, or when the fragment is detached and
        // getActivity() returns null, which fails the instanceof test.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    public void toastMsg(String msg) {
        ToastUtils.toast(getContext(), msg);
    }

    public <T> T gson(Object object, Class<T> cls) {
        String json = object instanceof String ? (String) object : mGson.toJson(object);
        return mGson.fromJson(json, cls);
    }

    public void goTo(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /** Opens a screen that slides in from the bottom. */
    public void goToFromBottom(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
        // The transition override has to follow startActivity; the 0 gives the current screen no
        // exit animation.
        getActivity().overridePendingTransition(R.anim.tk_in_bottom, 0);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view goes, since the fragment object can outlive its
        // view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
