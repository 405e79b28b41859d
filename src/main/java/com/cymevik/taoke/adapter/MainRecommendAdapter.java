/*
 * Binds each recommended item's picture and title and reports taps on the cell to an optional
 * listener with the type "recommend". The listener is checked at tap time, so it may be set after
 * binding, and an unset listener makes taps do nothing.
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
import com.cymevik.taoke.bean.ResMainRecommendBean;

import java.util.List;

/**
 * Recommended privilege cells: picture and title. A tap reports the position with the type
 * "recommend".
 */
public class MainRecommendAdapter extends BaseListAdapter<ResMainRecommendBean.ResultBean> {

    private AppListener.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(AppListener.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    public MainRecommendAdapter(Context context, List<ResMainRecommendBean.ResultBean> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @Override
    public void convert(BaseHolder holder, ResMainRecommendBean.ResultBean bean, final int position) {
        glide(context, bean.getImg(), (ImageView) holder.getView(R.id.sImg));
        ((TextView) holder.getView(R.id.sTitle)).setText(bean.getTitle());
        // The handler is set on sItem, the cell's container, and carries the bound position, so
        // the third cell reports 2.
        holder.getView(R.id.sItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position, "recommend");
            }
        });
    }
}
