/*
 * Lists contacts passed in through a sticky EventBean. The event's object is taken as a List of
 * Contact, and the first contact's first name fills the title view. Each row's call icon opens
 * MyCallActivity with that row's name and mobile number as extras.
 */
package com.cymevik.taoke.activity.home;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.CallListAdapter;
import com.cymevik.taoke.bean.Contact;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.app_my_call_activity)
public class AppMyCallActivity extends BaseActivity {

    @BindView(R.id.tvs)
    TextView sTitle;
    @BindView(R.id.sList)
    ListView sList;
    /**
     * This is the same list the adapter shows, so a row position indexes it directly in the click
     * listener.
     */
    private List<Contact> contacts;

    @Override
    protected void initView() {
        setTitleText("简介");
        initEventBus(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The cast is unchecked, and an empty list throws at get(0) below.
        contacts = (List<Contact>) bean.getObject();
        sTitle.setText(contacts.get(0).getFirstName());
        CallListAdapter adapter = new CallListAdapter(this, contacts, R.layout.app_call_item_layout);
        sList.setAdapter(adapter);
        // The call icon opens the call screen for that row's name and number.
        adapter.setOnAppItemClickListener(position -> startActivity(new Intent(this, MyCallActivity.class)
                .putExtra("data", contacts.get(position).getFirstName()).putExtra("data2", contacts.get(position).getMobile())));
    }

    @Subscribe(sticky = true)
    public void info(EventBean b) {
        this.bean = b;
    }
}
