package com.cymevik.taoke.utils;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cymevik.taoke.view.TabLy.TabLayout;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyUtils {

    /** The "sign" of a call request: MD5 (hex) of the called number, the allowed minutes and the caller's phone. */
    public static String md5call(String callNumber, String max, String myPhone) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((callNumber + max + myPhone).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a call-log entry (number, duration in seconds, type, new flag). */
    public static void insertCallLog(Context context, String number, String duration, String type, String isNew) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.DATE, System.currentTimeMillis());
        values.put(CallLog.Calls.DURATION, Long.parseLong(duration));
        values.put(CallLog.Calls.TYPE, Integer.parseInt(type));
        values.put(CallLog.Calls.NEW, Integer.parseInt(isNew));
        try {
            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
        } catch (SecurityException e) {
            Logger.e("MyUtils", "no permission to write the call log");
        }
    }

    /** Gives every tab of the layout a margin of dp on each side (so the indicator is as wide as its text). */
    public static void reflex(final TabLayout tabLayout, final int dp) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                int margin = StringUtils.dp2px(tabLayout.getContext(), dp);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    tab.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tab.setLayoutParams(params);
                    tab.invalidate();
                }
            }
        });
    }
}
