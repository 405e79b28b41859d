/*
 * Animates a highlight around the eight slots with one Runnable posted on the view's own queue:
 * each run advances current, redraws and reposts itself. Before a stop is requested the wait stays
 * at 60 ms; once tryToStop sets target, each run lengthens it by 40 ms until the highlight lands
 * on the target. running blocks a second start, and target -1 means no stop has been requested.
 */
package com.cymevik.taoke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 九宫格转盘: 8 prize slots round the border of a 3x3 grid, clockwise from the top-left. startGame
 * moves the highlight from slot to slot; tryToStop(index) slows it down until it rests on the
 * 0-based slot index, then tells the OnLotteryStopListener.
 */
public class LotteryView extends View {

    /** Slot order, the same as AppLotteryActivity's prize-name mapping. */
    private static final String[] PRIZES = {"10积分", "70积分", "50积分", "15积分", "谢谢参与", "100积分", "20积分", "5积分"};
    /** Grid cell (row, column) of each slot. */
    private static final int[][] CELLS = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnLotteryStopListener listener;
    private int current;
    private boolean running;
    private int target = -1;
    private long delay;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Wraps from slot 7 back to 0.
            current = (current + 1) % PRIZES.length;
            invalidate();
            if (target >= 0) {
                delay += 40;
                // Trace: from 60 ms the waits grow to 100, 140, and so on up to 300, so at least
                // six more slots pass before the highlight may stop on the target.
                if (current == target && delay >= 300) {
                    running = false;
                    target = -1;
                    if (listener != null) listener.onLotteryStop();
                    return;
                }
            }
            postDelayed(this, delay);
        }
    };

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLotteryStopListener(OnLotteryStopListener listener) {
        this.listener = listener;
    }

    public void startGame() {
        // Ignoring a second start keeps two step chains from running at once.
        if (running) return;
        running = true;
        target = -1;
        delay = 60;
        postDelayed(step, delay);
    }

    public void tryToStop(int index) {
        // Ignored unless spinning; a later call replaces the target.
        if (running) target = index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height copies the width, so the 3x3 grid is square.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a width of 300 px gives 100 px cells and 20 px text.
        float cell = getWidth() / 3f;
        paint.setTextSize(cell / 5);
        for (int i = 0; i < PRIZES.length; i++) {
            float left = CELLS[i][1] * cell, top = CELLS[i][0] * cell;
            // The 6 px inset leaves gaps between cells; the centre cell has no slot and stays
            // empty.
            rect.set(left + 6, top + 6, left + cell - 6, top + cell - 6);
            paint.setColor(i == current ? Color.parseColor("#ff9800") : Color.parseColor("#fff3c4"));
            canvas.drawRoundRect(rect, 12, 12, paint);
            paint.setColor(Color.parseColor("#d33c40"));
            // Moving the baseline down by a third of the text size roughly centres the text
            // vertically.
            canvas.drawText(PRIZES[i], rect.centerX(), rect.centerY() + paint.getTextSize() / 3, paint);
        }
    }

    public interface OnLotteryStopListener {
        void onLotteryStop();
    }
}
