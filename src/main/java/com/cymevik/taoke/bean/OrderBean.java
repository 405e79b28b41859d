/*
 * Models the order list reply: an int code and a result holding six order lists, one per key, all
 * sharing the SelfpddBean element type. Each order has platform, title, price, commission, status
 * and creation time as strings. Showing every order means visiting all six lists, any of which may
 * be null.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of the order list: the orders of each platform.
 */
public class OrderBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * All six lists use the same element type, so one display routine can take any of them,
         * and each order carries its own platform string as well.
         */
        private List<SelfpddBean> selfpdd;
        private List<SelfpddBean> selftb;
        private List<SelfpddBean> selfjd;
        private List<SelfpddBean> p2_jd;
        private List<SelfpddBean> p2_tb;
        private List<SelfpddBean> p2_pdd;

        public List<SelfpddBean> getSelfpdd() {
            return selfpdd;
        }

        public List<SelfpddBean> getSelftb() {
            return selftb;
        }

        public List<SelfpddBean> getSelfjd() {
            return selfjd;
        }

        public List<SelfpddBean> getP2_jd() {
            return p2_jd;
        }

        public List<SelfpddBean> getP2_tb() {
            return p2_tb;
        }

        public List<SelfpddBean> getP2_pdd() {
            return p2_pdd;
        }

        public static class SelfpddBean {
            private String platform;
            private String title;
            private String price;
            private String commission;
            /**
             * status is a string, and this class defines no set of values for it.
             */
            private String status;
            private String createtime;

            public String getPlatform() {
                return platform;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getCommission() {
                return commission;
            }

            public String getStatus() {
                return status;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
