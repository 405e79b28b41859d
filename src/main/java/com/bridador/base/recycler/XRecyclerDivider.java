/*
 * An item decoration that leaves a fixed pixel gap under each RecyclerView item.
 */
package com.bridador.base.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Description RecyclerView 条目间距（像素），加在每项下方
 */
public class XRecyclerDivider extends RecyclerView.ItemDecoration {
    private final int space;

    public XRecyclerDivider(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only bottom is set, so the last item also gets the gap below it.
        outRect.bottom = space;
    }
}
