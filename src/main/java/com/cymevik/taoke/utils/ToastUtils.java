package com.cymevik.taoke.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast with the given message in the given context.
 */
public class ToastUtils {

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
