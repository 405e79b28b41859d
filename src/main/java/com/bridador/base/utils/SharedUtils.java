/*
 * Thin wrapper over the app-wide default SharedPreferences that stores booleans and strings.
 * Missing keys read as false or as an empty string, and writes are applied asynchronously.
 */
package com.bridador.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * @Description 偏好设置（应用默认的 SharedPreferences），BaseActivity/BaseFragment 的字段 s
 */
public class SharedUtils {
    private final SharedPreferences preferences;

    public SharedUtils(Context context) {
        // Uses the application context so the wrapper never holds on to an activity.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
