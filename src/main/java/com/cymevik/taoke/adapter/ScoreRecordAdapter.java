/*
 * Binds each points record to a row made of the title, add_time shown exactly as the reply sent
 * it, and the signed score.
 */
package com.cymevik.taoke.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResScoreRecordBean;

import java.util.List;

/**
 * Points record rows: what the points were for, when, and the points added or spent.
 */
public class ScoreRecordAdapter extends BaseListAdapter<ResScoreRecordBean.ResultBean> {

    public ScoreRecordAdapter(Context context, List<ResScoreRecordBean.ResultBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResScoreRecordBean.ResultBean resultBean, int position) {
        TextView mTitle = (TextView) holder.getView(R.id.sTitle);
        TextView mTime = (TextView) holder.getView(R.id.sDrawTime);
        TextView mScore = (TextView) holder.getView(R.id.mScore);
        mTitle.setText(resultBean.getTitle());
        mTime.setText(resultBean.getAdd_time());
        // Only positive scores get a "+" added, because a negative number already prints its own
        // "-": 5 shows "+5", -3 shows "-3" and 0 shows "0".
        mScore.setText((resultBean.getScore() > 0 ? "+" : "") + resultBean.getScore());
    }
}
