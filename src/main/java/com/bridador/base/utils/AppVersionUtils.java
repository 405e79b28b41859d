/*
 * Reads the app's own version name from the package manager, falling back to an empty string when
 * the package lookup fails.
 */
package com.bridador.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * @Description 版本信息
 */
public class AppVersionUtils {

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
