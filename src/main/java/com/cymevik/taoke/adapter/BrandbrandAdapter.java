/*
 * Binds brand item beans into cells of an AbsListView through the CommonAdapter base, which
 * supplies mContext and the ViewHolder. Each bind loads the item picture with Picasso, fills the
 * short title and two yen-prefixed prices, and strikes through the older price.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.BrandBean;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class BrandbrandAdapter extends CommonAdapter<BrandBean.ResultBean.ItemBean> {

    public BrandbrandAdapter(Context context, int layoutId, List<BrandBean.ResultBean.ItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BrandBean.ResultBean.ItemBean itemBean, int position) {
        ImageView view = holder.getView(R.id.iv);

        Picasso.with(mContext)
                .load(itemBean.getItempic())
                .into(view);

        holder.setText(R.id.title, itemBean.getItemshorttitle());
        // Both prices are built by plain string concatenation with no number formatting, so a null
        // getter result shows as "￥null".
        holder.setText(R.id.price, "￥" + itemBean.getItemendprice());
        holder.setText(R.id.old_price, "￥" + itemBean.getItemprice());

        // The strike-through is set on every bind because cells are reused. It is added to the
        // paint's flags, so anti-aliasing and the others stay.
        TextView text =  holder.getView(R.id.old_price);
        text.getPaint().setFlags(text.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
