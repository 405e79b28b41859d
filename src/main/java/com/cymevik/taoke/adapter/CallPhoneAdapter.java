/*
 * Lists contacts as name-and-date rows through the BaseListAdapter bind hook, falling back to the
 * mobile number when there is no first name.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.cymevik.taoke.R;
import com.cymevik.taoke.bean.Contact;

import java.util.List;

public class CallPhoneAdapter extends BaseListAdapter<Contact> {
    public CallPhoneAdapter(Context context, List<Contact> list_data, int layoutId) {
        super(context, list_data, layoutId);
    }

    @Override
    public void convert(BaseHolder holder, Contact contact, int position) {
        String name = contact.getFirstName();
        // TextUtils.isEmpty treats null and "" alike, so a contact whose first name is either of
        // these shows its mobile number in the name field instead.
        if (TextUtils.isEmpty(contact.getFirstName()))
            name = contact.getMobile();

        TextView sName = (TextView) holder.getView(R.id.name);
        TextView sDate = (TextView) holder.getView(R.id.time);
        sName.setText(name);
        sDate.setText(contact.getDate());
    }
}
