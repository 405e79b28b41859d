/*
 * Fills each earnings-detail row from a MxBean.ResultBean: the title, the creation time formatted
 * by TimeUtil as yyyy-MM-dd HH:mm, and the amount after a sign chosen from the type given at
 * construction.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.MxBean;
import com.cymevik.taoke.utils.TimeUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 收益明细: title, time and amount of each record; type 0 lists earnings (shown with "+").
 */
public class MxAdapter extends CommonAdapter<MxBean.ResultBean> {
    /**
     * Fixed for the adapter's life: 0 puts "+" on every row and any other value puts "-", so type
     * 1 with money "5.00" shows "-5.00".
     */
    private final int type;

    public MxAdapter(Context context, int layoutId, ArrayList<MxBean.ResultBean> datas, int type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, MxBean.ResultBean item, int position) {
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.tv_time)).setText(TimeUtil.TransTime(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
        ((TextView) holder.getView(R.id.tv_money)).setText((type == 0 ? "+" : "-") + item.getMoney());
    }
}
