/*
 * A row holder that caches child views by id, so findViewById runs once per id unless it returned
 * null.
 */
package com.bridador.base.base;

import android.util.SparseArray;
import android.view.View;

/**
 * @Description BaseListAdapter 的行缓存，按 id 取子控件
 */
public class BaseHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseHolder(View convertView) {
        this.convertView = convertView;
        // The tag is how BaseListAdapter gets this holder back from a reused row.
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
