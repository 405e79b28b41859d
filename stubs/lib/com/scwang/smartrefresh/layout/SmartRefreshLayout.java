/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh 1.1.x), which no registry here serves.
 * Pull-down refresh is handed on to the support library's SwipeRefreshLayout (its pull gesture and
 * spinner); the refresh is reported when a pull of 128dp from the top is released. Load-more is a
 * simple trigger: a pull up while the content is at its bottom, or, with auto load-more on, the
 * content scrolling to its bottom.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean loadMore, loadMoreSet, autoLoadMore = true, noMoreData, loading;
    private float downY;
    private boolean fromTop;
    private final int touchSlop, refreshDistance;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (128 * getResources().getDisplayMetrics().density);
        setOnChildScrollUpCallback((parent, child) -> canScroll(parent, -1));
        getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (autoLoadMore && canScroll(this, -1) && !canScroll(this, 1)) loadMore();
        });
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMore = enabled;
        loadMoreSet = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        setRefreshing(false);
        loading = false;
        return this;
    }

    /** Setting the listener turns load-more on, unless it was switched off before. */
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        if (!loadMoreSet) loadMore = true;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            fromTop = !canScroll(this, -1);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && fromTop && isEnabled() && !isRefreshing()
                && !loading && listener != null && event.getY() - downY > refreshDistance) {
            setRefreshing(true);
            listener.onRefresh(this);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && downY - event.getY() > touchSlop
                && !canScroll(this, 1)) {
            loadMore();
        }
        return super.dispatchTouchEvent(event);
    }

    private void loadMore() {
        if (!loadMore || noMoreData || loading || isRefreshing() || listener == null) return;
        loading = true;
        listener.onLoadMore(this);
    }

    /** Whether any shown view inside can scroll further in the direction (1 down, -1 up). */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }
}
