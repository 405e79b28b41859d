/*
 * Stand-in for com.baoyz.widget:PullRefreshLayout (no registry serves the variant the app uses, whose
 * listener also has onMove). Written from the app's calls: the pull-to-refresh is handed on to the
 * support library's SwipeRefreshLayout.
 */
package com.baoyz.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class PullRefreshLayout extends SwipeRefreshLayout {
    private OnRefreshListener listener;
    private int refreshStyle;

    public interface OnRefreshListener {
        void onRefresh();

        /** True when a pull starts a refresh, false when the refresh ends. */
        void onMove(boolean moving);
    }

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onMove(true);
                    listener.onRefresh();
                }
            }
        });
    }

    /** The look of the spinner; this stand-in has one look for every style. */
    public void setRefreshStyle(int style) {
        this.refreshStyle = style;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing && listener != null) {
            listener.onMove(false);
        }
    }
}
