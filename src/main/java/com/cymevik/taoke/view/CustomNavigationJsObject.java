/*
 * Holds what the web page pushes in through its JavaScript-callable methods: a key/value pair that
 * Java code reads back with getKey and getValue, and a navigation request that is moved onto the
 * UI thread, handed to the listener and then shown as the popup at the bottom of the anchor's root
 * view.
 */
package com.cymevik.taoke.view;

import android.app.Activity;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Bridge the fuel page calls as "czb": it hands over the header the page wants on its own links,
 * and a navigation target, which opens the map choice popup.
 */
public class CustomNavigationJsObject {

    public interface OnNavigateListener {
        void onNavigate(PopupWindow popupWindow, String name, String address, String lat, String lng);
    }

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final FrameLayout anchor;
    private OnNavigateListener listener;
    /**
     * Both are null until the page calls setExtraInfoHead, and each call overwrites the pair.
     */
    private String key;
    private String value;

    public CustomNavigationJsObject(Activity activity, PopupWindow popupWindow, FrameLayout anchor) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.anchor = anchor;
    }

    public void setOnNavigateListener(OnNavigateListener listener) {
        this.listener = listener;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @JavascriptInterface
    public void setExtraInfoHead(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @JavascriptInterface
    public void startNavigate(final String name, final String address, final String lat, final String lng) {
        // JavaScript interface calls arrive off the UI thread, so the listener and the popup are
        // run on it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The listener gets the popup before it is shown, so it can fill it in first.
                    listener.onNavigate(popupWindow, name, address, lat, lng);
                }
                popupWindow.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
            }
        });
    }
}
