/*
 * Orders members by card count, highest first; swapping the arguments to Integer.compare makes it
 * descending without subtraction overflow.
 */
package com.cymevik.taoke.view.teamsort;

import com.cymevik.taoke.bean.ResMarketListBean;

import java.util.Comparator;

/**
 * 团队售卡量排行: most cards first.
 */
public class CardSort implements Comparator<ResMarketListBean.ResultBean.DataBean> {
    @Override
    public int compare(ResMarketListBean.ResultBean.DataBean o1, ResMarketListBean.ResultBean.DataBean o2) {
        return Integer.compare(o2.getCards(), o1.getCards());
    }
}
