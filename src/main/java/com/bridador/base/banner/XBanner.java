/*
 * A pager that reports taps. Every touch event is copied to a GestureDetector before normal paging
 * runs, and a single tap calls the listener with the page currently shown.
 */
package com.bridador.base.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * @Description 轮播图：ViewPager（适配器由调用方给出），点按当前页回调 OnBannerClickListener
 */
public class XBanner extends ViewPager {
    private XBannerView.OnBannerClickListener listener;
    private final GestureDetector detector;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tap handler reads listener at tap time, so a listener set later still works, and a
        // null listener makes taps do nothing.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) listener.onBannerClick(getCurrentItem());
                return true;
            }
        });
    }

    public void setOnBannerClickListener(XBannerView.OnBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * The detector's result is ignored and the event still goes to ViewPager, so swipes keep
     * paging while taps are also seen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
