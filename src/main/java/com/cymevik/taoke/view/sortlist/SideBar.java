/*
 * Draws 27 labels (A to Z, then #) in equal vertical slots and turns each touch height into a slot
 * index. onTouchEvent keeps the touched index in choose and reports the label to the listener only
 * when the index changes. onDraw uses choose to color that label.
 */
package com.cymevik.taoke.view.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A-Z side bar: touching or sliding over a letter tells the listener that letter.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal share of the height; a 540 px tall bar gives 20 px per slot.
        // The text size is 80% of the slot or of the width, whichever is smaller.
        float height = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(height * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#d33c40") : Color.parseColor("#666666"));
            // The baseline sits 80% of the way down the slot, so slot 0 is drawn at y = 16 when
            // the slot is 20 px.
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * i + height * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch at y = 100 on a 540 px bar gives 100 / 540 * 27 = 5.0, which is index 5, "F". A
        // touch just above the top truncates to 0, and one below the bottom gives 27 or more,
        // which the range check below rejects.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Lifting or cancelling only clears the highlight and tells the listener nothing.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
