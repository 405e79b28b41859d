package com.cymevik.taoke.utils;

import android.content.Context;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.cymevik.taoke.activity.system.AppWebActivity;
import com.cymevik.taoke.listener.TaoGoodsLitener;

/** Taobao (Baichuan) sign-in, and opening a coupon page. */
public class AliManage {
    private final Context context;

    private AliManage(Context context) {
        this.context = context;
    }

    public static AliManage getInstance(Context context) {
        return new AliManage(context);
    }

    public static void aliLogin(AlibcLoginCallback callback) {
        AlibcLogin.getInstance().showLogin(callback);
    }

    /** Opens the coupon page in the app's web page. */
    public void showUrl(String url, TaoGoodsLitener listener) {
        AppWebActivity.openMain(context, "领券", url);
    }
}
