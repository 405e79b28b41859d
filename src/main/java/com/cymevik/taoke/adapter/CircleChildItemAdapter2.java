/*
 * Shows a grid of picture URLs and opens the picture browser at the tapped one. Unlike
 * CircleChildItemAdapter it takes the URLs directly, never sets a price and has no type-dependent
 * behaviour.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.PicBrowseActivity;
import com.cymevik.taoke.utils.Logger;

import java.util.ArrayList;

public class CircleChildItemAdapter2 extends BaseAdapter {
    ArrayList<String> listAll;
    private Context mContext;
    private String type;

    public CircleChildItemAdapter2(Context context, ArrayList<String> mlist, String type) {
        super();
        this.mContext = context;
        // The caller's list reference is kept as is, so later changes to it show up in getCount
        // and in the list sent to the browser.
        this.listAll = mlist;
        this.type = type;
    }

    @Override
    public int getCount() {
        return listAll == null ? 0 : listAll.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cricle_child, null);
            holder.sdvPic = convertView.findViewById(R.id.sdvPic);
            // tvPrice is looked up but never filled here; the cell layout is shared with
            // CircleChildItemAdapter.
            holder.tvPrice = convertView.findViewById(R.id.tvPrice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cast requires the sdvPic view in item_cricle_child to be a SimpleDraweeView; any
        // other view type throws a ClassCastException on bind.
        AdapterUtil.setImg((SimpleDraweeView) holder.sdvPic, listAll.get(position));

        Logger.e("jrq","----图片---"+listAll.get(position));
        holder.sdvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The browser receives the tapped index as "num" and the full URL list as "list",
                // so it can open at that picture; the position is the one captured at this bind.
                Intent intent = new Intent(mContext, PicBrowseActivity.class);
                intent.putExtra("num", position);
                intent.putStringArrayListExtra("list", listAll);
                mContext.startActivity(intent);

            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView sdvPic;
        TextView tvPrice;
    }
}
