/*
 * Feeds a fixed list of BaseFragment pages to a ViewPager through FragmentPagerAdapter, with
 * optional titles. Pages are shown and hidden through the same FragmentManager instead of being
 * detached, and each fragment gets its position as an "id" argument when the pager asks for it.
 */
package com.cymevik.taoke.adapter;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.cymevik.taoke.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    FragmentManager manager;
    List<BaseFragment> fragmentList = new ArrayList<>();

    List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        this.manager = fm;
        fragmentList = list;
    }

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> list, List<String> titles) {
        super(fm);
        this.manager = fm;
        fragmentList = list;
        this.titles = titles;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored instead of being passed to the base class.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentList.get(position);
        // The position is stored as a string; for example, position 2 gives "id" = "2". A fresh
        // Bundle replaces any arguments set earlier.
        Bundle arguments = new Bundle();
        arguments.putString("id", "" + position);
        fragment.setArguments(arguments);
        return fragmentList.get(position);
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (manager != null)
            manager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the page instead of calling the base implementation, so the fragment stays
        // attached and keeps its views for the next instantiateItem.
        Fragment fragment = fragmentList.get(position);
        manager.beginTransaction().hide(fragment).commit();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only a null list falls back to the default title, as the two-argument constructor leaves
        // it. Otherwise titles must hold a title for every position.
        if (titles == null) {
            return super.getPageTitle(position);
        }
        return titles.get(position);
    }
}
