/*
 * Fills each account record row with the record's title, time and amount, exactly as the bean
 * gives them and with no formatting.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResAccountRecordBean;

import java.util.List;

/**
 * Read-only account record rows: what the balance was used for, when, and the amount.
 */
public class AccountRecordAdapter extends BaseListAdapter<ResAccountRecordBean.ResultBean> {
    public AccountRecordAdapter(Context context, List<ResAccountRecordBean.ResultBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    /**
     * Runs for each row the base list adapter shows, and the row layout must contain sTitle, sTime
     * and sMoney as TextViews.
     */
    @Override
    public void convert(BaseHolder holder, ResAccountRecordBean.ResultBean resultBean, int position) {
        ((TextView) holder.getView(R.id.sTitle)).setText(resultBean.getTitle());
        ((TextView) holder.getView(R.id.sTime)).setText(resultBean.getAdd_time());
        ((TextView) holder.getView(R.id.sMoney)).setText(resultBean.getMoney());
    }
}
