/*
 * Binds each recommended goods bean to its row: the picture URL loaded through the base adapter's
 * glide helper, the title, the final price after "￥" and the coupon amount followed by "元券". Taps
 * on sItem go to the typed listener with the tag "recommend_list", which lets one listener that
 * serves several lists tell this one apart.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.AppListener;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResRecommendListBean;

import java.util.List;

/**
 * Recommended goods rows: picture, title, price and coupon. A tap reports the position with the
 * type "recommend_list".
 */
public class RecommendListAdapter extends BaseListAdapter<ResRecommendListBean.ResultBean> {

    /**
     * Looked up at tap time, so it may be set after rows are bound; while it is null, taps are
     * ignored.
     */
    private AppListener.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(AppListener.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    public RecommendListAdapter(Context context, List<ResRecommendListBean.ResultBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @Override
    public void convert(BaseHolder holder, ResRecommendListBean.ResultBean bean, final int position) {
        glide(context, bean.getPict_url(), (ImageView) holder.getView(R.id.sImg));
        ((TextView) holder.getView(R.id.sTitle)).setText(bean.getD_title());
        ((TextView) holder.getView(R.id.sPrice)).setText("￥" + bean.getZk_final_price());
        ((TextView) holder.getView(R.id.sCoupon)).setText(bean.getCoupon_money() + "元券");
        // The handler is set again on every bind, so a reused row reports the position it now
        // holds, not the one it was created for.
        holder.getView(R.id.sItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position, "recommend_list");
            }
        });
    }
}
