/*
 * Pages through the entries of the intent's list extra, one image view per entry, starting at the
 * num extra. A counter follows the selected page, and a back button closes the page. initData
 * iterates the list that initView reads, so initView has to run first.
 */
package com.cymevik.taoke.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymevik.taoke.MyApp;
import com.cymevik.taoke.R;
import com.cymevik.taoke.adapter.AdapterUtil;
import com.cymevik.taoke.adapter.ViewPagerVideoAdapter;
import com.cymevik.taoke.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览: the pictures of extra "list", opened at index "num", with an "n/size" counter.
 */
public class PicBrowseActivity extends BaseActivity {
    @BindView(R.id.vpPic)
    ViewPager vpPic;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private ArrayList<String> list;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pic_browse);
        list = getIntent().getStringArrayListExtra("list");
    }

    @Override
    public void initData() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SimpleDraweeView imageView = new SimpleDraweeView(this);
            AdapterUtil.setImgB(imageView, list.get(i));
            views.add(imageView);
        }
        vpPic.setAdapter(new ViewPagerVideoAdapter(views));
        vpPic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so page 0 of 5 shows 1/5.
                tvNum.setText((position + 1) + "/" + list.size());
            }
        });
        // The counter is also set here because selecting page 0 while already on page 0 fires no
        // onPageSelected. For example, num 2 with 5 images shows 3/5.
        int num = getIntent().getIntExtra("num", 0);
        vpPic.setCurrentItem(num);
        tvNum.setText((num + 1) + "/" + list.size());
    }

    @Override
    public void addActivity() {
        // Registers this page with MyApp so that AppExit can finish it.
        MyApp.getInstance().addActivity(this);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
