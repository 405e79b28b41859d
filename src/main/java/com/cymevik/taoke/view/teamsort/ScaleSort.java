/*
 * Orders members by their own team size, largest first; the reversed arguments to Integer.compare
 * give descending order.
 */
package com.cymevik.taoke.view.teamsort;

import com.cymevik.taoke.bean.ResMarketListBean;

import java.util.Comparator;

/**
 * 团队规模排行: largest own team first.
 */
public class ScaleSort implements Comparator<ResMarketListBean.ResultBean.DataBean> {
    @Override
    public int compare(ResMarketListBean.ResultBean.DataBean o1, ResMarketListBean.ResultBean.DataBean o2) {
        return Integer.compare(o2.getTeam(), o1.getTeam());
    }
}
