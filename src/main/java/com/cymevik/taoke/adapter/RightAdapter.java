/*
 * Shows each sub-category of the chosen home category as a picture, loaded by Glide from its
 * pict_url into ivPic, and its category name in tvName.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.HomeClassBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Sub-categories of the chosen category: picture and name.
 */
public class RightAdapter extends CommonAdapter<HomeClassBean.ResultBean.SubclassBean> {

    public RightAdapter(Context context, int layoutId, List<HomeClassBean.ResultBean.SubclassBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeClassBean.ResultBean.SubclassBean subclassBean, int position) {
        ImageView pic = holder.getView(R.id.ivPic);
        // mContext is the context CommonAdapter keeps from the constructor; Glide ties the image
        // request to it.
        Glide.with(mContext).load(subclassBean.getPict_url()).into(pic);
        holder.setText(R.id.tvName, subclassBean.getCategory_name());
    }
}
