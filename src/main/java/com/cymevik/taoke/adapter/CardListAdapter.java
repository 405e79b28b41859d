/*
 * Renders card offers as tappable rows. Each bind passes the image URL to the base class's glide
 * helper, shows the title and a price string, and reports a tap anywhere on the row, by position,
 * to an optional AppListener callback.
 */
package com.cymevik.taoke.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.AppListener;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResCardListBean;

import java.util.List;

public class CardListAdapter extends BaseListAdapter<ResCardListBean.ResultBean> {
    /**
     * Null until setOnAppItemClickListener is called; it is read when a tap happens, not when the
     * row binds.
     */
    private AppListener.OnAppItemClickListener onAppItemClickListener;

    public void setOnAppItemClickListener(AppListener.OnAppItemClickListener onAppItemClickListener) {
        this.onAppItemClickListener = onAppItemClickListener;
    }

    public CardListAdapter(Context context, List<ResCardListBean.ResultBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResCardListBean.ResultBean resultBean, int position) {
        LinearLayout mItem = (LinearLayout) holder.getView(R.id.sItem);
        ImageView mImg = (ImageView) holder.getView(R.id.sImg);
        TextView mCardType = (TextView) holder.getView(R.id.sCardType);
        TextView mCardPrice = (TextView) holder.getView(R.id.sCardPrice);
        glide(context, resultBean.getImg(), mImg);
        mCardType.setText(resultBean.getTitle());
        // The money value is placed between a yen sign and the 元 unit with no formatting, so a
        // value of 30 shows as "¥ 30元".
        mCardPrice.setText("¥ " + resultBean.getMoney() + "元");

        // Reattached on every bind since rows are recycled; the callback receives the position
        // from this bind, and a null listener makes the tap a no-op.
        mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAppItemClickListener != null)
                    onAppItemClickListener.onAppItemClick(position);
            }
        });
    }
}
