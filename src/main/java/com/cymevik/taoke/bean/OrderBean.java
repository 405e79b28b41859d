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
        }
    }
}
