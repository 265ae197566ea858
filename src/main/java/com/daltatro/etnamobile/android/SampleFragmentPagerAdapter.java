package com.daltatro.etnamobile.android;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daltatro.etnamobile.android.fragment.Tab;

/**
 * One page per tab, in key order 0..n-1; the page title is the tab's title.
 */
public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {

    protected final SparseArray<Tab> TAB_LISTENERS;

    /**
     * The context is accepted for the callers' sake; pages and titles come from the tabs alone.
     */
    public SampleFragmentPagerAdapter(FragmentManager fragmentManager, Context context, SparseArray<Tab> tabListeners) {
        super(fragmentManager);
        this.TAB_LISTENERS = tabListeners;
    }

    @Override
    public Fragment getItem(int position) {
        return TAB_LISTENERS.get(position).getTabFragment();
    }

    @Override
    public int getCount() {
        return TAB_LISTENERS.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_LISTENERS.get(position).getTabTitle();
    }
}
