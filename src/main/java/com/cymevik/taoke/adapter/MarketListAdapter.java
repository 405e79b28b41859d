/*
 * Binds each team member row and passes taps on its call button to an optional OnCallClickListener
 * with the row's position. Only the call button reports taps. The listener is read when the button
 * is tapped, so an unset listener makes the button do nothing.
 */
package com.cymevik.taoke.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResMarketListBean;

import java.util.List;

/**
 * Team member rows: name and phone, level, cards bought, own team size, and a call button that
 * reports the row's position.
 */
public class MarketListAdapter extends BaseListAdapter<ResMarketListBean.ResultBean.DataBean> {
    private OnCallClickListener onCallClickListener;

    public MarketListAdapter(Context context, List<ResMarketListBean.ResultBean.DataBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    public void setOnCallClickListener(OnCallClickListener onCallClickListener) {
        this.onCallClickListener = onCallClickListener;
    }

    /**
     * Texts are built by joining labels and values, so level 3 shows "等级: V3" and 12 cards show
     * "购卡: 12张". The annotation silences the lint check on such concatenated text.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResMarketListBean.ResultBean.DataBean dataBean, final int position) {
        TextView mName = (TextView) holder.getView(R.id.sName);
        TextView mLevel = (TextView) holder.getView(R.id.sLevel);
        TextView mCards = (TextView) holder.getView(R.id.sCards);
        TextView mScale = (TextView) holder.getView(R.id.mScale);
        mName.setText(dataBean.getNick_name() + "  " + dataBean.getPhone());
        mLevel.setText("等级: V" + dataBean.getLevel());
        mCards.setText("购卡: " + dataBean.getCards() + "张");
        mScale.setText("团队: " + dataBean.getTeam() + "人");
        holder.getView(R.id.sCall).setOnClickListener(v -> {
            if (onCallClickListener != null) {
                onCallClickListener.onCall(position);
            }
        });
    }

    /**
     * Receives the row's position in the adapter's list, which the caller uses to look up the
     * member.
     */
    public interface OnCallClickListener {
        void onCall(int position);
    }
}
