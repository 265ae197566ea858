/*
 * Shows a security's details as swipeable tabs, whose set and order come from the application's
 * tab configuration, plus a toolbar trade action. initActionBar builds each tab through
 * createAddTab, which stores it in TAB_LISTENERS under the next pager position. The chart tab's
 * position and each custom web tab's configuration are recorded by that same position.
 * onSaveInstanceState saves tab fragments under class name plus position, and the rebuild looks
 * them up under the same key, so tabs must be added in the same order. processState uses
 * chartTabIndex to switch to a full-size chart in landscape and back to the earlier tab in
 * portrait.
 */
package com.daltatro.etnamobile.android.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltatro.etnamobile.android.ApplicationConfigurator;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.SampleFragmentPagerAdapter;
import com.daltatro.etnamobile.android.SecurityDetailsTabsConfig;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.fragment.BaseFragment;
import com.daltatro.etnamobile.android.fragment.ChartFragment;
import com.daltatro.etnamobile.android.fragment.MarketDepthFragment;
import com.daltatro.etnamobile.android.fragment.NewsListFragment;
import com.daltatro.etnamobile.android.fragment.OptionChainFragment;
import com.daltatro.etnamobile.android.fragment.ResearchWebFragment;
import com.daltatro.etnamobile.android.fragment.Tab;
import com.daltatro.etnamobile.android.fragment.trade.MutualFundTradeFragment;
import com.daltatro.etnamobile.android.fragment.trade.TradeFragment;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.Constant;
import com.daltatro.etnamobile.android.views.pager.CustomViewPager;
import com.flurry.android.FlurryAgent;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class SecurityDetailsActivity extends QuoteDetailsActivity {

    /**
     * Keyed by pager position and filled densely from 0, so loops using get(i) reach every tab and
     * the adapter receives the tabs in order.
     */
    private final SparseArray<Tab> TAB_LISTENERS = new SparseArray<>();
    /**
     * Position of the chart tab, or null when the configuration has none; null turns off the
     * landscape chart switch and, on phones, sensor rotation.
     */
    private Integer chartTabIndex = null;
    /**
     * Tab shown before the switch to the big chart, restored on return to portrait; it stays null
     * until the first switch.
     */
    private Integer portraitTabIndex = null;
    /**
     * Custom web tab configuration, keyed by the same pager positions as TAB_LISTENERS; regular
     * tab positions have no entry.
     */
    private final SparseArray<SecurityDetailsTabsConfig.WebInfoTab> CUSTOM_TABS = new SparseArray<>();

    private ScreenViewHolderPrivate vhp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryAgent.logEvent("Quote details screen was opened");
        // The tabs layout must be inflated into the container before ScreenViewHolderPrivate is
        // created, because its fields call findViewById during construction.
        View.inflate(this, R.layout.inc_security_details_tabs, (ViewGroup) vh.fragmentContainer);
        vhp = new ScreenViewHolderPrivate();

        // A non-null bundle means the activity is being restored, and saved tab fragments are then
        // reused instead of recreated.
        initActionBar(savedInstanceState);
        initTradeButton();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager mgr = getSupportFragmentManager();
        // Fragments are saved under their class name plus pager position, so each tab has its own
        // saved entry.
        for (int i = 0; i < TAB_LISTENERS.size(); i++) {
            Fragment fragment = TAB_LISTENERS.get(i).getTabFragment();
            // putFragment requires the fragment to be managed by mgr, so tab fragments are saved
            // only when they are attached to this activity's manager; footers are only checked for
            // being added.
            if (fragment != null && fragment.isAdded() && fragment.getParentFragmentManager() == mgr) {
                mgr.putFragment(outState, fragment.getClass().getName() + i, fragment);
            }
            Fragment footer = TAB_LISTENERS.get(i).getTabFooter();
            if (footer != null && footer.isAdded()) {
                mgr.putFragment(outState, footer.getClass().getName() + i, footer);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Free rotation is turned on for tablets, and for phones only when a chart tab exists to
        // fill the landscape view; otherwise the orientation is left unchanged here.
        if (Constant.IS_TABLET || chartTabIndex != null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    protected void processState(QuoteDetailsActivity.State state) {
        // Example: with the chart at position 0 and the user on position 2, a landscape state
        // stores 2, shows tab 0, hides the tab strip and turns off swiping. Returning to PORTRAIT
        // shows tab 2 again. Without a chart tab, every state is passed on as PORTRAIT.
        boolean toBig = state != QuoteDetailsActivity.State.PORTRAIT && chartTabIndex != null;
        super.processState(toBig ? QuoteDetailsActivity.State.LANDSCAPE_BIG : State.PORTRAIT);

        vhp.sliding_tabs.setVisibility(toBig ? View.GONE : View.VISIBLE);
        if (toBig) {
            portraitTabIndex = vhp.viewPager.getCurrentItem();
            vhp.viewPager.setCurrentItem(chartTabIndex);
        } else if (portraitTabIndex != null) {
            vhp.viewPager.setCurrentItem(portraitTabIndex);
        }
        vhp.viewPager.setPagingEnabled(!toBig);
    }

    public void initTradeButton() {
        // Clearing first stops repeated calls from stacking menu items; the menu variant follows
        // the configured trade button appearance.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(DataManager.getInstance().getApplicationConfigurator().getTradeButtonAppearanceType()
                == ApplicationConfigurator.BUTTON_APPEARANCE_TYPE_IMAGE ? R.menu.trade_menu_image : R.menu.trade_menu_text);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.StockInfoTradeButton) {
                    launchStockTradeScreen();

                    return true;
                }
                return false;
            }
        });
    }

    private void launchStockTradeScreen() {
        // A mutual fund opens the mutual fund trade form. Every other case, including a null or
        // non-watch-list security, opens the general trade form. Both forms are hosted in a new
        // QuoteDetailsActivity with the security attached.
        Class tradeClass = TradeFragment.class;
        if (security != null && security instanceof WatchListSecurity
                && security.getSecurityType().equals(EtnaSecurityType.MutualFund)) {
            tradeClass = MutualFundTradeFragment.class;
        }
        startActivity(new Intent(this, QuoteDetailsActivity.class)
                .putExtra("fragmentClassData", tradeClass)
                .putExtra("selectedSecurity", security));
    }

    private void initActionBar(@Nullable Bundle savedInstanceState) {
        // Initialize the ViewPager and set an adapter
        TAB_LISTENERS.clear();
        // Both maps are cleared so that a rebuild numbers positions from 0 again.
        CUSTOM_TABS.clear();
        SecurityDetailsTabsConfig conf = DataManager.getInstance().getApplicationConfigurator().getSecurityDetailsTabsConfig();
        for (SecurityDetailsTabsConfig.TabType tab : conf.getRegularTabs()) {
            switch (tab) {
                case Chart: {
                    createAddTab(savedInstanceState, ChartFragment.class, R.id.ChartTab,
                            R.drawable.transparent_button, R.string.chartMobile, "Chart screen was opened");
                    // The chart tab was just appended, so its position is the last index.
                    chartTabIndex = TAB_LISTENERS.size() - 1;
                    break;
                }
                case News: {
                    createAddTab(savedInstanceState, NewsListFragment.class, R.id.NewsTab,
                            R.drawable.transparent_button, R.string.newsMobile, "News was opened");
                    break;
                }
                case Options: {
                    // The options tab is skipped only for a watch-list security whose type is
                    // Option; for a missing or any other security it is added.
                    if (security == null || !(security instanceof WatchListSecurity)
                            || !EtnaSecurityType.Option.equals(((WatchListSecurity) security).getSecurityType())) {
                        createAddTab(savedInstanceState, OptionChainFragment.class,
                                R.id.OptionChainTab, R.drawable.transparent_button,
                                R.string.optionsMobile, "Options was opened");
                    }
                    break;
                }
                case MarketDepth: {
                    createAddTab(savedInstanceState, MarketDepthFragment.class, R.id.MarketDepthTab,
                            R.drawable.transparent_button, R.string.marketDepthMobile, "Market Depth was opened");
                    break;
                }
            }
        }
        for (SecurityDetailsTabsConfig.WebInfoTab tab : conf.getCustomTabs()) {
            List<String> allowed = tab.getAllowedSecurityTypes();
            EtnaSecurityType type = null;
            if (security instanceof WatchListSecurity) {
                type = ((WatchListSecurity) security).getSecurityType();
            }
            // A custom tab is shown when the security type is unknown, when the tab lists no
            // allowed types, or when the type's enum name is in its list.
            if (type == null || allowed == null || allowed.contains(type.name())) {
                createAddTab(savedInstanceState, ResearchWebFragment.class, R.id.ResearchTab,
                        R.drawable.transparent_button, tab.getName(), tab.getName() + " screen was opened");
                // Recorded under the position createAddTab just used, which getCustomTabFor later
                // looks up.
                CUSTOM_TABS.put(TAB_LISTENERS.size() - 1, tab);
            }
        }

        vhp.viewPager.setAdapter(new SampleFragmentPagerAdapter(getSupportFragmentManager(), this, TAB_LISTENERS));
        vhp.viewPager.setCurrentItem(0);
        vhp.sliding_tabs.setupWithViewPager(vhp.viewPager);
        // Example: three tabs on a phone use fixed, evenly sized tabs, while a fourth tab, or any
        // tablet, switches to a scrollable strip.
        vhp.sliding_tabs.setTabMode(vhp.viewPager.getAdapter().getCount() <= 3 && !Constant.IS_TABLET ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

        int position = vhp.viewPager.getCurrentItem();
        if (position != vhp.viewPager.getCurrentItem()) {
            vhp.viewPager.setCurrentItem(position, true/*smoothScroll*/);
        }
    }

    /**
     * Custom tabs are appended after all regular tabs. Each added custom tab's configuration is
     * recorded under its pager position when it is added.
     */
    public SecurityDetailsTabsConfig.WebInfoTab getCustomTabFor(Fragment fragment) {
        // Matches by fragment equality across all tabs; it returns null for regular tabs and for a
        // fragment that is in no tab.
        for (int i = 0; i < TAB_LISTENERS.size(); i++) {
            if (TAB_LISTENERS.get(i).getTabFragment().equals(fragment)) {
                return CUSTOM_TABS.get(i);
            }
        }
        return null;
    }

    private void createAddTab(Bundle savedInstanceState, Class<?> tabFragment, int tabId, int iconId, int titleId, String traces) {
        // Resolves the title resource to text; both short forms add the tab with no footer.
        createAddTab(savedInstanceState, tabFragment, null, tabId, iconId, getString(titleId), traces);
    }

    private void createAddTab(Bundle savedInstanceState, Class<?> tabFragment, int tabId, int iconId, String title, String traces) {
        createAddTab(savedInstanceState, tabFragment, null, tabId, iconId, title, traces);
    }

    private void createAddTab(Bundle savedInstanceState, Class<?> tabFragment, Class<?> tabFooter, int tabId, int iconId, String title, String traces) {
        // Both loads must run before the put below, because loadOrInstantiateFragment builds its
        // saved-state key from the current TAB_LISTENERS size, which is the position this tab is
        // about to take.
        Fragment fragment = loadOrInstantiateFragment(savedInstanceState, tabFragment);
        Fragment footer = loadOrInstantiateFragment(savedInstanceState, tabFooter);
        TAB_LISTENERS.put(TAB_LISTENERS.size(), new Tab(fragment, footer, tabId, iconId, title, traces));
    }

    /**
     * Reuses the fragment saved under the class name plus the next pager position when restoring,
     * else creates a new one. A
     * null class yields null, which is how tabs get no footer.
     */
    private Fragment loadOrInstantiateFragment(@Nullable Bundle savedInstanceState, Class<?> fragmentClass) {
        Fragment fragment = null;
        FragmentManager mgr = getSupportFragmentManager();
        if (savedInstanceState != null && fragmentClass != null) {
            // Example: restoring the second tab with a NewsListFragment looks up the fully
            // qualified class name followed by 1, the same key onSaveInstanceState wrote.
            fragment = mgr.getFragment(savedInstanceState, fragmentClass.getName() + TAB_LISTENERS.size());
        }
        if (fragment == null && fragmentClass != null) {
            fragment = Fragment.instantiate(this, fragmentClass.getName());
        }
        return fragment;
    }

    /**
     * True when the current pager position has a tab whose fragment is of the same class as the
     * argument; a different instance of that class also counts.
     */
    public boolean isItemSelected(Fragment fragment) {
        int index = vhp.viewPager.getCurrentItem();
        return TAB_LISTENERS.indexOfKey(index) >= 0
                && TAB_LISTENERS.get(index).getTabFragment().getClass() == fragment.getClass();
    }

    /**
     * Calls onBackPressed on each tab fragment that is a BaseFragment before the activity
     * finishes; the return value is ignored.
     */
    private void notifyFragments() {
        for (int i = 0; i < TAB_LISTENERS.size(); i++) {
            Fragment fragment = TAB_LISTENERS.get(i).getTabFragment();
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onBackPressed();
            }
        }
    }

    @Override
    public void finish() {
        notifyFragments();
        super.finish();
    }

    /**
     * Holds the pager and tab strip from inc_security_details_tabs; the pager's setPagingEnabled
     * is what processState uses to lock swiping.
     */
    private class ScreenViewHolderPrivate {
        private CustomViewPager viewPager = findViewById(R.id.pagerContent);
        private TabLayout sliding_tabs = findViewById(R.id.sliding_tabs);
    }
}
