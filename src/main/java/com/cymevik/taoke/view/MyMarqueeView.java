/*
 * Builds one single-line text view per notice inside a ViewFlipper and starts automatic flipping
 * when there is more than one; the three-argument form first sets the in and out animations from
 * resource ids.
 */
package com.cymevik.taoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line notice bar that flips through its texts.
 */
public class MyMarqueeView extends ViewFlipper {

    public MyMarqueeView(Context context) {
        super(context);
    }

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<String> notices) {
        // Clears earlier notices, so a repeated call replaces the list instead of appending to it.
        removeAllViews();
        for (String notice : notices) {
            TextView text = new TextView(getContext());
            text.setText(notice);
            text.setSingleLine(true);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextSize(13);
            text.setTextColor(0xFF333333);
            addView(text);
        }
        // With one notice, or none, startFlipping is not called here.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void startWithList(List<String> notices, int inAnim, int outAnim) {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnim));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnim));
        startWithList(notices);
    }
}
