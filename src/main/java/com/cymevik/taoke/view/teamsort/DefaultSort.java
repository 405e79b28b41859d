/*
 * Orders members by ascending id; equal ids compare as 0, so a stable sort keeps their input
 * order.
 */
package com.cymevik.taoke.view.teamsort;

import com.cymevik.taoke.bean.ResMarketListBean;

import java.util.Comparator;

/**
 * 默认排行: members in the order they joined.
 */
public class DefaultSort implements Comparator<ResMarketListBean.ResultBean.DataBean> {
    @Override
    public int compare(ResMarketListBean.ResultBean.DataBean o1, ResMarketListBean.ResultBean.DataBean o2) {
        return Integer.compare(o1.getId(), o2.getId());
    }
}
