/*
 * Binds each cell to one item's picture, loaded with Glide, and its name.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.GGoodBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * "Good things" cells of the home page: picture and name.
 */
public class GGoodAdapter extends CommonAdapter<GGoodBean.ResultBean> {

    public GGoodAdapter(Context context, int layoutId, List<GGoodBean.ResultBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GGoodBean.ResultBean resultBean, int position) {
        // The cell layout must contain ivPic and tvName.
        ImageView pic = holder.getView(R.id.ivPic);
        Glide.with(mContext).load(resultBean.getPic()).into(pic);
        holder.setText(R.id.tvName, resultBean.getName());
    }
}
