package com.cymevik.taoke.https;

import android.content.Context;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit (Gson) + RxJava: getApiService() makes the request, createRtRx runs it on an io thread
 * and answers the listener on the main thread.
 */
public class RtRxOkHttp {
    private static RtRxOkHttp instance;
    private static ApiService apiService;

    public static synchronized RtRxOkHttp getInstance() {
        if (instance == null) {
            instance = new RtRxOkHttp();
        }
        return instance;
    }

    /** Built once; the base URL comes from the setting api.base.url and ends in "/". */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://api.example/"))
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /** Success answers (reply, true, code); a failure answers (the error, false, code). */
    @SuppressWarnings("unchecked")
    public <T> Subscription createRtRx(Context context, Observable<T> observable, final HttpRxListener listener, final int requestCode) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // a caller may pass no listener when it does not read the reply (AppMainActivity)
                        if (listener != null) listener.httpResponse(e, false, requestCode);
                    }

                    @Override
                    public void onNext(T t) {
                        if (listener != null) listener.httpResponse(t, true, requestCode);
                    }
                });
    }
}
