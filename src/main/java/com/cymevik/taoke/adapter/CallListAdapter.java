/*
 * Shows one phone number per contact row through the BaseListAdapter bind hook and passes taps on
 * the row's call icon, by position, to an optional AppListener item-click callback.
 */
package com.cymevik.taoke.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.AppListener;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.Contact;

import java.util.List;

public class CallListAdapter extends BaseListAdapter<Contact> {

    /**
     * Optional and set through setOnAppItemClickListener; while it is null, taps on the call icon
     * do nothing.
     */
    private AppListener.OnAppItemClickListener listener;

    public void setOnAppItemClickListener(AppListener.OnAppItemClickListener listener) {
        this.listener = listener;
    }

    public CallListAdapter(Context context, List<Contact> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, Contact contact, int position) {
        TextView phone = (TextView) holder.getView(R.id.phone);
        ImageView goCall = (ImageView) holder.getView(R.id.goCall);
        phone.setText("电话号码: " + contact.getMobile());
        // A new listener is attached on every bind because the holder's views are reused, and it
        // captures this bind's position, so a recycled view reports its current row. The field is
        // read at click time, so a listener set after binding still receives taps.
        goCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAppItemClick(position);
                }
            }
        });
    }
}
