/*
 * Binds each string row of the merchant item list only to a click handler on its sItem view; the
 * string itself is not shown. Taps are passed to the listener set with setOnAppItemClickListener,
 * with the row position.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.view.View;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.AppListener;
import com.cymevik.taoke.R;

import java.util.List;

/**
 * Rows of the merchant item page; a tap reports the position.
 */
public class MerchantItemAdapter extends BaseListAdapter<String> {

    /**
     * Read when a tap happens, not when the row is bound, so setting it after binding still takes
     * effect; while it is null, taps do nothing.
     */
    private AppListener.OnAppItemClickListener listener;

    public void setOnAppItemClickListener(AppListener.OnAppItemClickListener listener) {
        this.listener = listener;
    }

    public MerchantItemAdapter(Context context, List<String> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @Override
    public void convert(BaseHolder holder, String s, final int position) {
        // The handler is replaced on every bind, so a reused row reports the position it holds
        // now.
        holder.getView(R.id.sItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position);
            }
        });
    }
}
