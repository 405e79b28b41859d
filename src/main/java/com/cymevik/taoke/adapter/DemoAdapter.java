/*
 * A CommonAdapter over strings whose convert is empty, so each row shows the inflated layout as
 * is, with nothing bound from the data.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class DemoAdapter extends CommonAdapter<String> {
    public DemoAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, String s, int position) {
    }
}
