/*
 * Binds each message row with its thumbnail loaded by Picasso, its title and its creation date.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.HomeMsg;
import com.cymevik.taoke.utils.TimeUtil;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 消息列表: picture, title and date of each article.
 */
public class HomeMsgAdapter extends CommonAdapter<HomeMsg.ResultBean> {

    public HomeMsgAdapter(Context context, int layoutId, ArrayList<HomeMsg.ResultBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeMsg.ResultBean item, int position) {
        // The row layout must hold iv, tv_title and tv_time. TimeUtil.TransTime turns createtime
        // into yyyy-MM-dd text, so the time of day is not shown.
        Picasso.with(mContext).load(item.getThumb()).into((ImageView) holder.getView(R.id.iv));
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.tv_time)).setText(TimeUtil.TransTime(item.getCreatetime(), "yyyy-MM-dd"));
    }
}
