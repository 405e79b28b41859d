package com.cymevik.taoke.utils;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;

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
}
