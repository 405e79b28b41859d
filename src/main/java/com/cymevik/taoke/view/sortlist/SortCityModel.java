package com.cymevik.taoke.view.sortlist;

import com.cymevik.taoke.bean.CityBean;

/**
 * A city of the picker: its name, the letter it is listed under and the city as the server sent it.
 */
public class SortCityModel {

    private String name;
    private String sortLetters;
    private CityBean.ResultBean citys;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public CityBean.ResultBean getCitys() {
        return citys;
    }

    public void setCitys(CityBean.ResultBean citys) {
        this.citys = citys;
    }
}
