/*
 * Binds list rows for the same category items as MainCommonAdapter, adding the introduction text
 * under the title.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResMainCommonBean;

import java.util.List;

/**
 * List rows of a category page: picture, title and introduction. Taps go through the list's item
 * listener.
 */
public class MainCommonAdapter1 extends BaseListAdapter<ResMainCommonBean.ResultBean.DataBean> {

    public MainCommonAdapter1(Context context, List<ResMainCommonBean.ResultBean.DataBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @Override
    public void convert(BaseHolder holder, ResMainCommonBean.ResultBean.DataBean bean, int position) {
        // The row layout must contain sImg, sTitle and sDesc. No click handler is set, so the
        // list's own item listener handles taps.
        glide(context, bean.getImg(), (ImageView) holder.getView(R.id.sImg));
        ((TextView) holder.getView(R.id.sTitle)).setText(bean.getTitle());
        ((TextView) holder.getView(R.id.sDesc)).setText(bean.getIntroduction());
    }
}
