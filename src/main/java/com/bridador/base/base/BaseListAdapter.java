/*
 * A generic list adapter. Each row is inflated from one layout the first time and reused
 * afterwards through its BaseHolder tag, and the subclass's convert fills it for the item at that
 * position.
 */
package com.bridador.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @Description ListView/GridView 通用适配器：每行一个 layoutId，子类在 convert 中填数据
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * The list is held by reference, not copied, so changes to the caller's list show after
     * notifyDataSetChanged.
     */
    protected List<T> list_data;
    private final int layoutId;

    public BaseListAdapter(Context context, List<T> list_data, int layoutId) {
        this.context = context;
        this.list_data = list_data;
        this.layoutId = layoutId;
    }

    public abstract void convert(BaseHolder holder, T t, int position);

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list_data == null ? 0 : list_data.size();
    }

    @Override
    public T getItem(int position) {
        return list_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row always came from this adapter, so its tag is the BaseHolder set when the
        // row was made.
        BaseHolder holder = convertView == null
                ? new BaseHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
                : (BaseHolder) convertView.getTag();
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public void glide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
