/*
 * Models a three-level region tree: provinces in list, each with its cities in child, each city
 * with its districts in child. Only names are stored, so a region is found by walking the lists by
 * index or name.
 */
package com.cymevik.taoke.bean;

import java.util.List;

/**
 * The regions of assets/province.json: provinces, their cities, and the cities' districts.
 */
public class ProvinceBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<CityBean> child;

        public String getName() {
            return name;
        }

        public List<CityBean> getChild() {
            return child;
        }

        public static class CityBean {
            private String name;
            /**
             * The field name child is reused at each level with a different element type, so
             * getChild on a province returns cities and on a city returns districts.
             */
            private List<AreaBean> child;

            public String getName() {
                return name;
            }

            public List<AreaBean> getChild() {
                return child;
            }

            public static class AreaBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
