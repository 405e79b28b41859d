/*
 * Shows the VIP categories as rows, each with its title above a four-column grid of that
 * category's entries. Every bind makes a new VipCateItemAdapter from the row position and entries
 * and gives it the shared listener, so a tap arrives with both the category index and the entry
 * index. The listener is copied into each nested adapter at bind time, so it must be set before
 * rows are bound.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.ResVipCateBean;

import java.util.List;

/**
 * 会员特权分类: one row per category, its title over a grid of its partner entries
 * (VipCateItemAdapter), which report taps to the AppItemClickListener.
 */
public class VipCateAdapter extends RecyclerView.Adapter<VipCateAdapter.ViewHolder> {

    private Context context;
    private List<ResVipCateBean.ResultBean> list;
    private int layoutId;
    /**
     * Passed on to every nested adapter; while it is null, taps on entries are not reported.
     */
    private VipCateItemAdapter.AppItemClickListener listener;

    public VipCateAdapter(Context context, List<ResVipCateBean.ResultBean> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setAppItemClickListener(VipCateItemAdapter.AppItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResVipCateBean.ResultBean bean = list.get(position);
        holder.sTitle.setText(bean.getTitle());
        // The row position passed here becomes the first argument of appItemClick and tells which
        // category the tapped entry belongs to.
        VipCateItemAdapter adapter = new VipCateItemAdapter(context, position, bean.getList(), R.layout.item_vip_cate_item_layout);
        adapter.setAppItemClickListener(listener);
        holder.sRecycler.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView sTitle;
        RecyclerView sRecycler;

        ViewHolder(View itemView) {
            super(itemView);
            sTitle = itemView.findViewById(R.id.sTitle);
            sRecycler = itemView.findViewById(R.id.sRecycler);
            // The grid layout manager is set once per holder, because it stays with the
            // RecyclerView; each bind then only swaps the adapter.
            sRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        }
    }
}
