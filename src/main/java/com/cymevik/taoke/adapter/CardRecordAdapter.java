/*
 * Fills purchased-card record rows through the BaseListAdapter bind hook, copying title, face
 * value, purchase time, paid amount and status from each result bean into five text views; rows
 * have no click handling.
 */
package com.cymevik.taoke.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResCardRecordBean;

import java.util.List;

public class CardRecordAdapter extends BaseListAdapter<ResCardRecordBean.ResultBean> {
    public CardRecordAdapter(Context context, List<ResCardRecordBean.ResultBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResCardRecordBean.ResultBean resultBean, int position) {
        TextView mTitle = (TextView) holder.getView(R.id.sTitle);
        TextView mFaceValue = (TextView) holder.getView(R.id.sFaceValue);
        TextView mButTime = (TextView) holder.getView(R.id.sButTime);
        TextView mPrice = (TextView) holder.getView(R.id.sPrice);
        TextView mPayType = (TextView) holder.getView(R.id.sPayType);
        mTitle.setText(resultBean.getTitle());
        // The labelled fields are built by concatenation, so a getter returning null prints the
        // label followed by "null" rather than an empty field.
        mFaceValue.setText("面值: " + resultBean.getFace_val());
        mButTime.setText("购买时间: " + resultBean.getAdd_time());
        mPrice.setText("¥ " + resultBean.getMoney());
        mPayType.setText(resultBean.getStatus());
    }
}
