/*
 * Lays out draw cards, each with a face drawable taken from the list of resource IDs and a common
 * back image. The reveal is left to an OnDrawListener, which receives the cell's three views when
 * the card is tapped.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.cymevik.taoke.R;

import java.util.List;

public class DrawViewAdapter extends BaseListAdapter<Integer> {

    private OnDrawListener onDrawListener;

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    public DrawViewAdapter(Context context, List<Integer> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @Override
    public void convert(BaseHolder holder, final Integer resId, int position) {
        final FrameLayout sCardView = (FrameLayout) holder.getView(R.id.sCardView);
        final ImageView sDraw = (ImageView) holder.getView(R.id.sDraw);
        final ImageView sNormal = (ImageView) holder.getView(R.id.sNormal);
        // The list items are drawable resource IDs used directly as backgrounds. icon_draw_normal
        // is reapplied on every bind, so a recycled cell gets this background back even if a
        // listener changed it.
        sDraw.setBackgroundResource(resId);
        sNormal.setBackgroundResource(R.drawable.icon_draw_normal);
        sCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDrawListener != null) {
                    onDrawListener.onDraw(sCardView, sNormal, sDraw);
                }
            }
        });
    }

    /**
     * Implementers decide what a tap does with the card frame and the two images; the adapter
     * itself changes no view on click.
     */
    public interface OnDrawListener {
        void onDraw(FrameLayout cardView, ImageView sNormal, ImageView sDraw);
    }
}
