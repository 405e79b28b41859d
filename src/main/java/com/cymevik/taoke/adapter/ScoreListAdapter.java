/*
 * Binds each points-mall product to its row: the picture through the base adapter's glide helper,
 * the product name, and its integral cost followed by " 积分".
 */
package com.cymevik.taoke.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResScoreListBean;

import java.util.List;

/**
 * Points mall goods: picture, name and the points each costs.
 */
public class ScoreListAdapter extends BaseListAdapter<ResScoreListBean.ResultBean> {

    public ScoreListAdapter(Context context, List<ResScoreListBean.ResultBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    /**
     * The lint warning about concatenated text is silenced because the points label is built by
     * string concatenation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResScoreListBean.ResultBean resultBean, int position) {
        ImageView mProductImg = (ImageView) holder.getView(R.id.sProductImg);
        TextView mProductTitle = (TextView) holder.getView(R.id.sProductTitle);
        TextView mScore = (TextView) holder.getView(R.id.mScore);
        glide(context, resultBean.getPic_url(), mProductImg);
        mProductTitle.setText(resultBean.getName());
        // An integral of 200 shows as "200 积分".
        mScore.setText(resultBean.getIntegral() + " 积分");
    }
}
