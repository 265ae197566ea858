/*
 * Holds the display data of one tab: its id, icon, title, content fragment, footer and analytics
 * label. It can also hold an optional factory with its arguments for building the content fragment
 * again. createTabFragment prefers a fragment made by the factory and otherwise falls back to the
 * one passed to the constructor. Call setInitMethod and setArgs before createTabFragment for the
 * factory to be used.
 */
package com.daltatro.etnamobile.android.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.daltatro.etnamobile.android.FragmentNewInstanceMethod;

public class Tab {
    private int tabId;
    private int tabIconResource;
    private String tabTitle;
    /**
     * Replaced whenever createTabFragment gets a non-null fragment from the factory, so
     * getTabFragment then returns that newer instance.
     */
    private Fragment tabFragment;
    private Fragment tabFooter;
    private String flurryLogStr;
    private FragmentNewInstanceMethod initMethod;
    private Bundle args;
    private Class<?> fragmentClass;

    public Tab(Fragment tabFragment, Fragment tabFooter, int tabId, int tabIconResource, String tabTitle, String flurryLogStr) {
        this.tabId = tabId;
        this.tabIconResource = tabIconResource;
        this.tabTitle = tabTitle;
        this.tabFragment = tabFragment;
        this.tabFooter = tabFooter;
        this.flurryLogStr = flurryLogStr;
    }

    public int getTabId() {
        return tabId;
    }

    public int getTabIconResource() {
        return tabIconResource;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public Fragment getTabFragment() {
        return tabFragment;
    }

    /**
     * Without a factory, or when the factory returns null, the fragment given to the constructor,
     * which may itself be null, is returned unchanged.
     */
    public Fragment createTabFragment(){
        if (initMethod != null) {
            // args may still be null if setArgs was never called; it is passed through as is.
            Fragment fragment = initMethod.newInstance( args);
            if (fragment != null)
                tabFragment = fragment;
        }

        return tabFragment;
    }

    public Fragment getTabFooter() {
        return tabFooter;
    }

    public String getFlurryLogStr() {
        return flurryLogStr;
    }

    public void setInitMethod(FragmentNewInstanceMethod initMethod) {
        this.initMethod = initMethod;
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }

    /**
     * Only stored and returned here; no method in this class uses it.
     */
    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

    public void setFragmentClass(Class<?> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }
}
