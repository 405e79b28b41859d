/*
 * Confirmation screen that shows the name, number and message from the intent extras and closes
 * itself after a delay or on the button.
 */
package com.cymevik.taoke.activity.home;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.base.BaseActivity;

public class MyCallToActivity extends BaseActivity {


    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.btn)
    TextView close;


    @Override
    public void initView() {
        setContentView(R.layout.activity_callphone);

    }


    @Override
    public void initData() {
        name.setText(getIntent().getStringExtra("data"));
        phone.setText("手机号码： "+getIntent().getStringExtra("data2"));

        // Finishes the activity 5000 ms after initData even if the button was already tapped; the
        // no-argument Handler uses the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 5000);
        desc.setText(getIntent().getStringExtra("data3"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }



}
