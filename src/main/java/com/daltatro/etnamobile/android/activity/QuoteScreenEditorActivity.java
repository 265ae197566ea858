/*
 * Hosts a two-page swipeable editor, one page for watchlist symbols and one for quote columns,
 * each described by a Tab stored in a static SparseArray. onCreate builds the view holder and then
 * the tabs. Each tab's fragment is restored from the saved Bundle by its class name or newly
 * instantiated, and onSaveInstanceState writes fragments back under the same class-name keys. A
 * pager adapter reads the shared array, and the current page drives analytics logging and the
 * toolbar menu. Back presses and finish both pass onBackPressed to every tab fragment that is a
 * BaseFragment.
 */
package com.daltatro.etnamobile.android.activity;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.SampleFragmentPagerAdapter;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.fragment.BaseFragment;
import com.daltatro.etnamobile.android.fragment.Tab;
import com.daltatro.etnamobile.android.fragment.watchlist.QuoteColumnEditorFragment;
import com.daltatro.etnamobile.android.fragment.watchlist.WatchListEditorFragment;
import com.daltatro.etnamobile.android.utils.Constant;
import com.daltatro.etnamobile.android.views.pager.CustomViewPager;
import com.flurry.android.FlurryAgent;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class QuoteScreenEditorActivity extends SessionActivity {

    private ScreenViewHolder vh;

    /**
     * Static, so it is shared by every instance of the activity; initActionBar clears it before
     * refilling. Keys run 0..size-1 in insertion order because createAddTab uses size() as the
     * next key.
     */
    private static final SparseArray<Tab> TAB_LISTENERS = new SparseArray<>();

    public QuoteScreenEditorActivity() {
        // Passes the layout and an empty list of response types to the base class.
        super(R.layout.quote_screen_editor_swipe_layout, new ArrayList<ResponseType>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate because its field initializers call findViewById as soon as
        // it is constructed.
        vh = new ScreenViewHolder();
        initActionBar(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        final FragmentManager manager = getSupportFragmentManager();
        // The loop index doubles as the SparseArray key, which works only because keys are
        // contiguous from 0. Each fragment is stored under its class name, the same key
        // loadOrInstantiateFragment reads back. Fragments that are not added are skipped and get
        // recreated on restore.
        for (int i = 0; i < TAB_LISTENERS.size(); i++) {
            final Fragment fragment = TAB_LISTENERS.get(i).getTabFragment();
            if(fragment != null && fragment.isAdded())
                manager.putFragment(outState, fragment.getClass().getName(), fragment);
            final Fragment footer = TAB_LISTENERS.get(i).getTabFooter();
            if(footer != null && footer.isAdded())
                manager.putFragment(outState, footer.getClass().getName(), footer);
        }
    }

    private void initActionBar(Bundle savedInstanceState) {
        TAB_LISTENERS.clear();
        createAddTab(savedInstanceState, WatchListEditorFragment.class, R.id.WatchListEditorTab, R.drawable.transparent_button,
                R.string.symbolsMobile, "Watchlist editor screen was opened");
        createAddTab(savedInstanceState, QuoteColumnEditorFragment.class, R.id.QuoteColumnsEditorTab, R.drawable.transparent_button,
                R.string.columnsMobile, "Quotes columns editor screen was opened");
        final SampleFragmentPagerAdapter adapter = new SampleFragmentPagerAdapter(getSupportFragmentManager(), this, TAB_LISTENERS);
        vh.viewPager.setAdapter(adapter);
        vh.viewPager.setCurrentItem(0);
        vh.sliding_tabs.setupWithViewPager(vh.viewPager);
        // Tabs are fixed when the adapter reports at most three pages or the device is a tablet,
        // and scrollable otherwise.
        vh.sliding_tabs.setTabMode(vh.viewPager.getAdapter().getCount() <= 3 || Constant.IS_TABLET ?
                                    TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

        final int item = vh.viewPager.getCurrentItem();

        if (item != vh.viewPager.getCurrentItem()){
            vh.viewPager.setCurrentItem(item,true);
        } else {
            initTab(item);
        }

    }

    /**
     * Logs the tab's analytics string, then clears the toolbar menu so only the selected
     * fragment's items appear. A fragment that is not a BaseFragment leaves the menu empty.
     */
    private void initTab(final int position){
        final Tab tab = TAB_LISTENERS.get(position);
        FlurryAgent.logEvent( tab.getFlurryLogStr() );
        toolbar.getMenu().clear();
        final Fragment fragment = tab.getTabFragment();
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).initMenu(toolbar);
        }
    }


    /**
     * Returns null when fragmentClass is null, which is how a tab without a footer gets a null
     * footer. Otherwise it restores from the saved Bundle by class name and falls back to a fresh
     * instance when nothing was saved.
     */
    private Fragment loadOrInstantiateFragment(Bundle savedInstanceState, Class fragmentClass) {
        final FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = null;
        if (savedInstanceState != null && fragmentClass != null) {
            fragment = manager.getFragment(savedInstanceState, fragmentClass.getName());
        }
        if (fragment == null && fragmentClass != null) {
            fragment = Fragment.instantiate(this, fragmentClass.getName());
        }
        return fragment;
    }

    private void createAddTab(Bundle savedInstanceState, Class fragmentClass, int id, int icon, int title, String flurryLogStr) {
        createAddTab(savedInstanceState, fragmentClass, null, id, icon, title, flurryLogStr);
    }

    private void createAddTab(Bundle savedInstanceState, Class fragmentClass,
        Class footerClass, int id, int icon, int title, String flurryLogStr) {
        Fragment fragment = loadOrInstantiateFragment(savedInstanceState, fragmentClass);
        Fragment footer = loadOrInstantiateFragment(savedInstanceState, footerClass);
        // The key is the current size, so the first tab gets 0 and the second gets 1, matching
        // pager positions.
        TAB_LISTENERS.put(TAB_LISTENERS.size(), new Tab(fragment, footer, id, icon, getString(title),
            flurryLogStr));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        notifyFragments();
    }

    private class ScreenViewHolder {
        private CustomViewPager viewPager = findViewById(R.id.pagerContent);
        private TabLayout sliding_tabs = findViewById(R.id.sliding_tabs);
    }

    /**
     * True only when the pager's current page has a tab and that tab's fragment has the same
     * runtime class as the argument. Equality is by class, not by instance.
     */
    public boolean isItemSelected(Fragment fragment) {
        final int item = vh.viewPager.getCurrentItem();
        return TAB_LISTENERS.indexOfKey(item) >= 0
                && TAB_LISTENERS.get(item).getTabFragment().getClass() == fragment.getClass();
    }

    private void notifyFragments() {
        for (int i = 0; i < TAB_LISTENERS.size(); i++) {
            final Fragment fragment = TAB_LISTENERS.get(i).getTabFragment();
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onBackPressed();
            }
        }
    }

    @Override
    public void finish() {
        // Fragments are notified before the activity finishes.
        notifyFragments();
        super.finish();
    }

}
