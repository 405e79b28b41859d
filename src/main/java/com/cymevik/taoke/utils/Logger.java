package com.cymevik.taoke.utils;

import android.util.Log;

/**
 * Sends an error-level message to Android's Log under the given tag.
 */
public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
