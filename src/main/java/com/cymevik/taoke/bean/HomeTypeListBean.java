/*
 * Holds a goods search reply: an int code and a list of goods. Each item keeps its id, type,
 * title, picture, reserve price, coupon price, coupon amount and monthly sales as strings. The
 * class does no parsing or price arithmetic, so callers convert when they need numbers.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of a goods search list.
 */
public class HomeTypeListBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        /**
         * num_iid is a String, so an id of any length is held without numeric overflow.
         */
        private String num_iid;
        private String goods_type;
        private String pict_url;
        /**
         * The three money fields are independent strings, and nothing here checks that
         * coupon_price equals reserve_price less coupon_money.
         */
        private String reserve_price;
        private String coupon_price;
        private String coupon_money;
        private String month_sales;

        public String getTitle() {
            return title;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getMonth_sales() {
            return month_sales;
        }
    }
}
