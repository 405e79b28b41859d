package com.cymevik.taoke.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cymevik.taoke.MyApp;

/**
 * The signed-in user as MyApp.saveUserInfo stored it, the login flag "IS_LOGIN", and the Taobao
 * access token, from the default preferences. After logout (IS_LOGIN false) the token reads empty.
 */
public class SPUtils {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static String getToken() {
        return isLogin() ? getString("token", "") : "";
    }

    public static String getID() {
        return getString("id", "");
    }

    public static String getPhone() {
        return getString("phone", "");
    }

    public static boolean isLogin() {
        return preferences().getBoolean("IS_LOGIN", false);
    }

    public static String getAccessToken() {
        return getString("access_token", "");
    }

    public static void saveAccessToken(String accessToken) {
        preferences().edit().putString("access_token", accessToken).apply();
    }
}
