/*
 * Orders members by level, highest first; the reversed arguments to Integer.compare give
 * descending order.
 */
package com.cymevik.taoke.view.teamsort;

import com.cymevik.taoke.bean.ResMarketListBean;

import java.util.Comparator;

/**
 * 用户级别排行: highest level first.
 */
public class LevelSort implements Comparator<ResMarketListBean.ResultBean.DataBean> {
    @Override
    public int compare(ResMarketListBean.ResultBean.DataBean o1, ResMarketListBean.ResultBean.DataBean o2) {
        return Integer.compare(o2.getLevel(), o1.getLevel());
    }
}
