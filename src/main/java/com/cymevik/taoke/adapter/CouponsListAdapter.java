/*
 * Binds coupon result beans to rows that show face value, name, coupon name and expiry, through
 * the BaseListAdapter bind hook; there is no click handling.
 */
package com.cymevik.taoke.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResCouponsListBean;

import java.util.List;

public class CouponsListAdapter extends BaseListAdapter<ResCouponsListBean.ResultBean> {

    public CouponsListAdapter(Context context, List<ResCouponsListBean.ResultBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResCouponsListBean.ResultBean resultBean, int position) {
        TextView mCouponPrice = (TextView) holder.getView(R.id.sCouponPrice);
        TextView mName = (TextView) holder.getView(R.id.sName);
        TextView mCouponDesc = (TextView) holder.getView(R.id.sCouponDesc);
        TextView mDrawTime = (TextView) holder.getView(R.id.sDrawTime);
        String price = resultBean.getFace_val();
        // Cuts the last three characters whenever ".00" appears in the value, which trims a
        // trailing ".00": "20.00" becomes "20", while "20.50" is shown whole.
        if (price.contains(".00"))
            price = price.substring(0, price.length() - 3);
        mCouponPrice.setText(price);
        mName.setText(resultBean.getName());
        mCouponDesc.setText(resultBean.getCoupon_name());
        // The end time is shown after the label exactly as the bean holds it, with no date
        // formatting.
        mDrawTime.setText("有效期至: " + resultBean.getEnd_time());

    }
}
