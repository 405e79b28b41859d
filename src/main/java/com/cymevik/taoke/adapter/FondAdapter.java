/*
 * Fills each cell of an AbsListView with a home message bean's thumbnail, loaded by Picasso into
 * the iv image view; cells have no text and no click handling.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.HomeMsg;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class FondAdapter extends CommonAdapter<HomeMsg.ResultBean> {
    /**
     * Takes an ArrayList rather than any List and passes it to the CommonAdapter base unchanged.
     */
    public FondAdapter(Context context, int layoutId, ArrayList<HomeMsg.ResultBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeMsg.ResultBean resultBean, int position) {
        ImageView view = holder.getView(R.id.iv);
        Picasso.with(mContext)
                .load(resultBean.getThumb())
                .into(view);
    }
}
