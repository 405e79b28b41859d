/*
 * Shows the top-level categories as a list and marks the one whose bean has isCheck set.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.HomeClassBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Top categories on the left of the classify tab; the checked one is highlighted.
 */
public class LeftClassAdapter extends CommonAdapter<HomeClassBean.ResultBean> {

    public LeftClassAdapter(Context context, int layoutId, List<HomeClassBean.ResultBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeClassBean.ResultBean resultBean, int position) {
        TextView name = holder.getView(R.id.tvName);
        name.setText(resultBean.getCategory_name());
        // The look follows the bean, so changing the checked category means setting isCheck on the
        // beans and refreshing the adapter. Checked rows are white with orange text, and the
        // others are light grey with dark grey text.
        name.setSelected(resultBean.isCheck());
        name.setBackgroundColor(resultBean.isCheck() ? 0xFFFFFFFF : 0xFFF5F5F5);
        name.setTextColor(resultBean.isCheck() ? 0xFFFF5000 : 0xFF333333);
    }
}
