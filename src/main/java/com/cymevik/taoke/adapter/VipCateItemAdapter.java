/*
 * Shows one VIP category's entries as a grid of pictures and titles, with each picture loaded by
 * Glide from img. The category position given at construction never changes. Each tap calls
 * AppItemClickListener.appItemClick with that position, the tapped entry's index and the entry's
 * url.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResVipCateBean;

import java.util.List;

/**
 * The partner entries of one VIP category; a tap reports the category position, the entry
 * position and the entry's page.
 */
public class VipCateItemAdapter extends RecyclerView.Adapter<VipCateItemAdapter.ViewHolder> {

    private Context context;
    /**
     * Index of the owning category row in VipCateAdapter, reported unchanged with every tap.
     */
    private int position;
    private List<ResVipCateBean.ResultBean.ListBean> list;
    private int layoutId;
    private AppItemClickListener listener;

    public VipCateItemAdapter(Context context, int position, List<ResVipCateBean.ResultBean.ListBean> list, int layoutId) {
        this.context = context;
        this.position = position;
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setAppItemClickListener(AppItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int subPosition) {
        final ResVipCateBean.ResultBean.ListBean bean = list.get(subPosition);
        holder.sTitle.setText(bean.getTitle());
        Glide.with(context).load(bean.getImg()).into(holder.sImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // applies.
                if (listener != null) {
                    listener.appItemClick(position, subPosition, bean.getUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null entry list counts as empty, so a category without entries shows an empty grid.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView sImg;
        TextView sTitle;

        ViewHolder(View itemView) {
            super(itemView);
            sImg = itemView.findViewById(R.id.sImg);
            sTitle = itemView.findViewById(R.id.sTitle);
        }
    }

    /**
     * The third entry of the second category reports (1, 2, url), with both indexes counted from
     * zero.
     */
    public interface AppItemClickListener {
        void appItemClick(int position, int subPosition, String data);
    }
}
