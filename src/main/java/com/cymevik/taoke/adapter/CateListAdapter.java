/*
 * Shows recommended categories as rows with an image, title and introduction. The image goes
 * through the base class's glide helper with the base context, and a tap anywhere on the row is
 * passed with its position and the fixed type "cate" to an optional typed listener.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.AppListener;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResRecommendCateBean;

import java.util.List;

public class CateListAdapter extends BaseListAdapter<ResRecommendCateBean.ResultBean> {

    /**
     * Uses the same listener interface as CateGridViewAdapter, and both pass "cate", so one
     * handler can be given to either list.
     */
    private AppListener.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(AppListener.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    public CateListAdapter(Context context, List<ResRecommendCateBean.ResultBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @Override
    public void convert(BaseHolder holder, ResRecommendCateBean.ResultBean resultBean, int position) {
        LinearLayout mItem = (LinearLayout) holder.getView(R.id.sItem);
        ImageView mImg = (ImageView) holder.getView(R.id.sImg);
        TextView mTitle = (TextView) holder.getView(R.id.sTitle);
        TextView mDesc = (TextView) holder.getView(R.id.sDesc);
        glide(context, resultBean.getImg(), mImg);
        mTitle.setText(resultBean.getTitle());
        mDesc.setText(resultBean.getIntroduction());

        // Replaced on every bind because rows are reused; while no listener is set, the tap is
        // ignored.
        mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position, "cate");
            }
        });
    }
}
