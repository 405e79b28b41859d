/*
 * Starts an activity by class from a given activity, either with no extras or with three string
 * extras.
 */
package com.cymevik.taoke.utils;

import android.app.Activity;
import android.content.Intent;

public class ActUtils {

    public static void ToActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /** Passes the three values as the extras "data", "data2" and "data3". */
    public static void ToActivity(Activity activity, Class<?> cls, String data, String data2, String data3) {
        Intent intent = new Intent(activity, cls);
        // The receiving screen must read these exact keys. A null value is still put, as a null
        // extra.
        intent.putExtra("data", data);
        intent.putExtra("data2", data2);
        intent.putExtra("data3", data3);
        activity.startActivity(intent);
    }
}
