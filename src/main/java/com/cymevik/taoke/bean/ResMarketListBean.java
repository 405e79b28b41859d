/*
 * Models the team page reply: a string code and message plus one result with int total and
 * cardtotal and a list of members. Each member has int id, level, cards and team counts and string
 * phone, nickname and add time.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * Reply of getMarket: one page of the user's team, with the team size and the team's card total.
 */
public class ResMarketListBean {
    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * These ints read 0 when unset, so an empty team and a missing field look alike.
         */
        private int total;
        private int cardtotal;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public int getCardtotal() {
            return cardtotal;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String phone;
            private String nick_name;
            private int level;
            /** Cards this member has bought. */
            private int cards;
            /** Size of this member's own team. */
            private int team;
            /**
             * add_time is kept as text, so ordering members by it needs parsing.
             */
            private String add_time;

            public int getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getLevel() {
                return level;
            }

            public int getCards() {
                return cards;
            }

            public int getTeam() {
                return team;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
