/*
 * Serves the daily-share tabs to a ViewPager. Page i is fragments.get(i) with titles.get(i) as its
 * tab label, and the page count comes from the fragment list alone.
 */
package com.cymevik.taoke.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cymevik.taoke.base.BaseFragment;

import java.util.List;

/**
 * The tabs of the daily share screen, with their titles.
 */
public class ShareFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    /**
     * Must hold at least as many titles as there are fragments, in the same order, or getPageTitle
     * throws an index error.
     */
    private List<String> titles;

    public ShareFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
