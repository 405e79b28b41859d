/*
 * Reports whether an active network exists and is connected. A missing connectivity service or no
 * active network counts as offline.
 */
package com.bridador.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @Description 网络状态
 */
public class NetUtils {

    public static boolean isNetEnable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
