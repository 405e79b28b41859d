/*
 * Shows alert dialogs with a single confirm button, optionally closing the activity on dismissal,
 * and checks whether a package is installed.
 */
package com.bridador.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

/**
 * @Description 提示框等工具方法
 */
public class Utils {

    /**
     * type 1 成功，2 失败或提示
     */
    public static AlertDialog hintDialog(Activity activity, String msg, int type) {
        // Any type other than 1 gets the alert icon. The button has no listener, so pressing it
        // only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setIcon(type == 1 ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * 提示后关闭当前页面
     */
    public static void hintDialogExit(Activity activity, String msg, int type) {
        // The listener is attached after the dialog is shown, and any dismissal, by button or back
        // key, finishes the activity.
        hintDialog(activity, msg, type).setOnDismissListener(dialog -> activity.finish());
    }

    /**
     * 是否安装了某个地图应用
     */
    public static boolean isInstalledMap(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
