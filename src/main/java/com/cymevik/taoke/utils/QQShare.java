package com.cymevik.taoke.utils;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Shares a link to QQ / QZone. No QQ SDK is served, so the text goes out through the system share
 * sheet, where QQ appears when it is installed.
 */
public class QQShare {
    private final Context context;

    private QQShare(Context context) {
        this.context = context;
    }

    public static QQShare getInstance(Context context) {
        return new QQShare(context);
    }

    public void onClickShare(String url, String imageUrl, String title, String summary) {
        share(title, summary + "\n" + url);
    }

    public void shareToQzone(String url, ArrayList<String> imageUrls, String title, String summary) {
        share(title, summary + "\n" + url);
    }

    private void share(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
