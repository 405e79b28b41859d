/*
 * Runs Retrofit requests through RxJava for the app, with a shared instance from getInstance. One
 * OkHttpClient backs both cached API proxies. Each http overload first checks connectivity, then
 * may show a progress dialog, subscribes on the io scheduler and delivers onNext or onError on the
 * main thread. There the dialog is hidden and the result goes to RxJavaCallBack.response or error.
 * mProgressDialog and mLoadingCount are state shared by every request of an instance, so each
 * showProgressDialog must be matched by exactly one hideProgressDialog.
 */
package com.bridador.base.http.rxjava;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bridador.base.bean.BaseBean;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.NetUtils;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.ProgressDialog;
import com.google.gson.Gson;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description 基于Retrofit2和RxJava的封装
 */

public class RxJavaManager<T> {
    /**
     * Filled by the first getInstance call and returned by every later one.
     */
    @SuppressLint("StaticFieldLeak")
    private static RxJavaManager sRxJavaManager;
    /**
     * Null whenever no request holds a dialog; hideProgressDialog clears it once the count reaches
     * zero.
     */
    public  ProgressDialog mProgressDialog;
    /**
     * Number of running requests that showed the current dialog.
     */
    private int mLoadingCount;
    /**
     * Although named like a static, this is an instance field, built in the constructor and passed
     * to both Retrofit builders.
     */
    private OkHttpClient sOkHttpClient;
    /**
     * sApi targets the default base URL; mApi targets the URL given on the first getApi(String)
     * call.
     */
    private RxJavaApi sApi,mApi;
    /**
     * Used only to read a failure body into BaseBean in the first http overload.
     */
    private Gson gson = new Gson();
    /**
     * Lets the interface methods return rx Observable instead of Call.
     */
    private CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();


    /**
     * The constructor is public, so a separate manager gets its own client, proxies and dialog
     * count.
     */
    public RxJavaManager() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                    .retryOnConnectionFailure(true)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * The first call creates the instance and later calls return the same one.
     */
    public static RxJavaManager getInstance() {
        if (sRxJavaManager == null) {
            synchronized (RxJavaManager.class){
                sRxJavaManager = new RxJavaManager();
            }
        }


        return sRxJavaManager;
    }

    /**
     * Built once and cached. The base URL comes from the setting api.base.url and ends in "/",
     * which Retrofit requires.
     */
    public RxJavaApi getApi() {
        if (sApi == null) {
            // The system property falls back to a built-in default when unset.
            sApi =  new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://api.example/"))
                    .client(sOkHttpClient)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .addConverterFactory(new ConverterFactory())
                    .build()
                    .create(RxJavaApi.class);
        }
        return sApi;
    }

    /**
     * Only the first baseUrl counts: after getApi("a/") a call to getApi("b/") still returns the
     * proxy for "a/".
     */
    public RxJavaApi getApi(String baseUrl) {
        if (mApi == null) {
            mApi =  new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(sOkHttpClient)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .addConverterFactory(new ConverterFactory())
                    .build()
                    .create(RxJavaApi.class);
        }
        return mApi;
    }

    /**
     * A response whose text contains "\"code\":0" (no space after the colon) goes to error with
     * its msg. For example, {"code":0,"msg":"x"} gives error("x"), while {"code":1} reaches
     * response.
     */
    public Subscription http(final Activity activity, Observable<T> observable, final String type, String message, final RxJavaCallBack callBack) {
        // When offline the method returns null without subscribing, so no dialog is shown, the
        // count is unchanged and neither callback runs.
        if(!NetUtils.isNetEnable(activity)){
            Utils.hintDialog(activity,"网络不可用",2);
            return null;
        }
        // Showing before subscribing makes the count rise before any callback can lower it.
        showProgressDialog(activity,message,0);
        // Callers can keep the returned Subscription to unsubscribe.
        return observable.subscribeOn(Schedulers.io())      /** 请求发生在io线程   */
                .observeOn(AndroidSchedulers.mainThread())  /** 请求的回调发生在主线程 */
                .subscribe(new Subscriber<T>() {            /** 回调信息   */
                    // The dialog is already handled in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding first closes the dialog even if the callback throws.
                        hideProgressDialog();
                        // The message of a Throwable may be null.
                        callBack.error(e.getMessage());
                    }

                    @Override
                    public void onNext(T o) {
                        try {
                            hideProgressDialog();
                            if(o.toString().contains("\"code\":0")){
                                BaseBean baseBean = gson.fromJson(o.toString(),BaseBean.class);
                                // The server's msg field becomes the error text.
                                callBack.error(baseBean.getMsg());
                            }else{
                                // The type tag lets one callback tell its requests apart.
                                callBack.response(o,type);
                            }
                        }catch (Exception e){
                            // Parse or callback failures are printed and swallowed; onError is not
                            // called, and the dialog count was already lowered.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Uses the message "加载中" and does no code check, so code 0 bodies reach response.
     */
    public Subscription http(final Activity activity, Observable<T> observable, final String type,  final RxJavaCallBack callBack) {
        if(!NetUtils.isNetEnable(activity)){
            Utils.hintDialog(activity,"网络不可用",2);
            return null;
        }
        showProgressDialog(activity,"加载中",0);
        return observable.subscribeOn(Schedulers.io())      /** 请求发生在io线程   */
                .observeOn(AndroidSchedulers.mainThread())  /** 请求的回调发生在主线程 */
                .subscribe(new Subscriber<T>() {            /** 回调信息   */
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        callBack.error(e.getMessage());
                    }

                    @Override
                    public void onNext(T o) {
                        try {
                            hideProgressDialog();
                            callBack.response(o,type);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    public Subscription http(final Activity activity, Observable<T> observable, final String type,  final boolean isShowLoading, final RxJavaCallBack callBack) {
        if(!NetUtils.isNetEnable(activity)){
            Utils.hintDialog(activity,"网络不可用",2);
            return null;
        }
        // With isShowLoading false the count is untouched, so this request cannot dismiss a dialog
        // other requests still need.
        if(isShowLoading)
            showProgressDialog(activity,"加载中",0);
        return observable.subscribeOn(Schedulers.io())      /** 请求发生在io线程   */
                .observeOn(AndroidSchedulers.mainThread())  /** 请求的回调发生在主线程 */
                .subscribe(new Subscriber<T>() {            /** 回调信息   */
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The hide must mirror the earlier show decision for the count to stay
                        // balanced.
                        if(isShowLoading)
                            hideProgressDialog();
                        callBack.error(e.getMessage());
                    }

                    @Override
                    public void onNext(T o) {
                        try {
                            if(isShowLoading)
                                hideProgressDialog();
                            callBack.response(o,type);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The manager is shared, so all requests use one dialog. While it exists, later calls from the
     * same activity reuse it and ignore their own message; another activity gets a dialog of its own.
     */
    public void showProgressDialog(Activity activity,String message,int icon){
        if(mProgressDialog==null||mProgressDialog.getOwnerActivity()!=activity){
            mProgressDialog = new ProgressDialog(activity,message,icon);
            // Requests are counted afresh for each new dialog.
            mLoadingCount=0;
        }
        // For two requests from one activity the count goes 1, then 2; the first finish lowers it
        // to 1 and keeps the dialog, and the second lowers it to 0 and dismisses it.
        mLoadingCount++;
        // show is called on every request, even when the dialog is already visible.
        mProgressDialog.show();
    }

    /**
     * Each call must pair with one showProgressDialog.
     */
    public void hideProgressDialog(){
        // The dialog stays while another request that showed it is still running.
        if(--mLoadingCount>0){
            return;
        }
        // The dialog can be null here, for example when hide runs with no dialog shown.
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
        // Dropping the reference makes the next show build a new dialog and reset the count.
        mProgressDialog=null;
    }
}
