/*
 * Pages over home category beans, giving each page a new, empty TextView and using the bean's
 * category name as the page title, which a tab strip can read through getPageTitle.
 */
package com.cymevik.taoke.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevik.taoke.bean.HomeTypeBean;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {
    private List<HomeTypeBean.ResultBean> mDataList;

    public ExamplePagerAdapter(List<HomeTypeBean.ResultBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is the view itself, as returned by instantiateItem.
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView view = new TextView(container.getContext());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the exact view that instantiateItem created, so a page's view is not kept once
        // the pager drops it.
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(Object object) {
        //获取当前数据对象在数据集中的下标，如果数据对象已经不存在，说明数据集已经更新过了，即将更新整个界面
        String name = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(name);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come straight from the list, so the position must be below getCount.
        return mDataList.get(position).getCategory_name();
    }
}
