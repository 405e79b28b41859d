/*
 * Binds each coupon goods row from a products bean and reports taps on the row to an optional
 * listener. The listener is read when a tap happens, not when the row is bound, so setting it
 * after the list is shown still works, and leaving it unset makes taps do nothing. The position
 * passed is the row's index in the adapter's list, paired with the fixed type "list" so one
 * listener can tell these taps from others.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.AppListener;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.HomeGoodsBean;

import java.util.List;

/**
 * Coupon goods rows: picture, title, price after coupon, original price, coupon and sales. A tap
 * reports the position with the type "list".
 */
public class LastCouponsAdapter extends BaseListAdapter<HomeGoodsBean.ResultBean.ProductsBean> {

    /**
     * Optional; it stays null until setOnAppItemWithTypeClickListener is called.
     */
    private AppListener.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(AppListener.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    public LastCouponsAdapter(Context context, List<HomeGoodsBean.ResultBean.ProductsBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @Override
    public void convert(BaseHolder holder, HomeGoodsBean.ResultBean.ProductsBean bean, final int position) {
        // The row layout must contain ivPic, tvTitle, tvPrice, tvOldPrice, tvQuan, tvSale and
        // rlAll. The coupon text reads, for example, "5元券" for a coupon of 5.
        glide(context, bean.getItempic(), (ImageView) holder.getView(R.id.ivPic));
        ((TextView) holder.getView(R.id.tvTitle)).setText(bean.getItemshorttitle());
        ((TextView) holder.getView(R.id.tvPrice)).setText("券后 ￥" + bean.getItemendprice());
        TextView oldPrice = (TextView) holder.getView(R.id.tvOldPrice);
        oldPrice.setText("￥" + bean.getItemprice());
        // Draws the original price crossed out next to the price after coupon.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) holder.getView(R.id.tvQuan)).setText(bean.getCouponmoney() + "元券");
        ((TextView) holder.getView(R.id.tvSale)).setText("已售" + bean.getItemsale());
        holder.getView(R.id.rlAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position, "list");
            }
        });
    }
}
