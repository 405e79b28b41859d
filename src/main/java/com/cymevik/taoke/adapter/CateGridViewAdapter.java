/*
 * Binds home grid entries to cells that show a category name and an icon loaded with Glide, and
 * sends a tap on the whole cell, with its position and the fixed type "cate", to an optional typed
 * click callback.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.AppListener;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.HomeGridInfo;

import java.util.List;

public class CateGridViewAdapter extends BaseListAdapter<HomeGridInfo> {
    private AppListener.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(AppListener.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stored separately from the base class so convert can pass the constructor's context to
     * Glide.with.
     */
    private Context context;

    public CateGridViewAdapter(Context context, List<HomeGridInfo> list_data, int layoutId) {
        super(context, list_data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseHolder holder, HomeGridInfo gridInfo, int position) {
        LinearLayout allLayout = (LinearLayout) holder.getView(R.id.all);
        TextView tvCateName = (TextView) holder.getView(R.id.tvCateName);
        ImageView ivPic = (ImageView) holder.getView(R.id.ivPic);

        tvCateName.setText(gridInfo.getTitle());
        Glide.with(context).load(gridInfo.getUrl()).into(ivPic);
        // The type argument is always "cate" here and the position is the one bound in this call;
        // with no listener set, the tap is ignored.
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position, "cate");

            }
        });
    }
}
