/*
 * Builds the main trading screen as a ViewPager of tabs, with a shared footer container and a
 * floating trade button, from the tab list in the application configurator. initActionBar fills
 * TAB_LISTENERS in config order, keyed by position, before the pager adapter is built. selectTab,
 * initTab, onSaveInstanceState and the page-created callback all look tabs up by that position.
 * Each tab change goes through initTab, which sets the title, logs an analytics event, swaps the
 * footer, shows or hides the trade button and lets the tab fragment fill the toolbar. A
 * notification order id is requested from the server, and its details screen opens only when the
 * matching ORDER_UPDATE reaches onMessageOk, which also handles the other response types passed to
 * the constructor.
 */
package com.daltatro.etnamobile.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.daltatro.etnamobile.android.FragmentNewInstanceMethod;
import com.daltatro.etnamobile.android.MainTabsConfig;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.SampleFragmentPagerAdapter2;
import com.daltatro.etnamobile.android.TraderApplication;
import com.daltatro.etnamobile.android.UserDefaultsEx;
import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.UserInfo;
import com.daltatro.etnamobile.android.entities.enums.OrderStatus;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseFragment;
import com.daltatro.etnamobile.android.fragment.EnvironmentBannerFragment;
import com.daltatro.etnamobile.android.fragment.MainTabWebFragment;
import com.daltatro.etnamobile.android.fragment.RebatesFragment;
import com.daltatro.etnamobile.android.fragment.Tab;
import com.daltatro.etnamobile.android.fragment.TradingBannerFragment;
import com.daltatro.etnamobile.android.fragment.account.AccountFragment;
import com.daltatro.etnamobile.android.fragment.alert.PriceAlertsFragment;
import com.daltatro.etnamobile.android.fragment.details.DetailsFragment;
import com.daltatro.etnamobile.android.fragment.orders.OrderStatsFooterFragment;
import com.daltatro.etnamobile.android.fragment.orders.OrdersFragment;
import com.daltatro.etnamobile.android.fragment.position.PositionTotalFooterFragmentScroll;
import com.daltatro.etnamobile.android.fragment.position.PositionsFragmentEx;
import com.daltatro.etnamobile.android.fragment.strategy.StrategiesFragment;
import com.daltatro.etnamobile.android.fragment.watchlist.QuotesFragmentEx;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InputValidationManager;
import com.daltatro.etnamobile.android.managers.TutorialManager;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.textwatchers.HideErrorOnInputWatcher;
import com.daltatro.etnamobile.android.textwatchers.SingleFieldValidator;
import com.daltatro.etnamobile.android.utils.Constant;
import com.daltatro.etnamobile.android.utils.IntentCodes;
import com.daltatro.etnamobile.android.utils.Logger;
import com.daltatro.etnamobile.android.utils.RateDialogUtil;
import com.daltatro.etnamobile.android.views.UpdateUserInfoAlert;
import com.flurry.android.FlurryAgent;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.tabs.TabLayout;
import com.wootric.androidsdk.Wootric;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Main activity with tabs
 */
public class TabsSwipeActivity extends SessionActivity {

    /**
     * Tabs keyed by position 0..n-1, in the order createAddLazyTab adds them, so a key equals the
     * pager page and TabLayout tab index. The same SparseArray instance is handed to
     * SampleFragmentPagerAdapter2, so clearing it here also empties what the adapter was built
     * over.
     */
    private final SparseArray<Tab> TAB_LISTENERS = new SparseArray<>();
    /**
     * Container id that setCustomFooterFragment uses to find and replace the current footer
     * fragment; it is the same id that contentFooter is looked up by.
     */
    final int footerContainer = R.id.contentFooter;
    private FrameLayout contentFooter;
    private View tradeButton;
    /**
     * Id of the order a push notification asked for. handleNotificationRouting sets it; the
     * ORDER_UPDATE branch compares each incoming order with it and sets it to -1 after the
     * matching one opens, so later updates of that order open nothing.
     */
    private long requestedOrderForNotif;
    /** GET_USER_INFO comes more than once; the names popup opens on the first only. */
    private boolean namesPopupShown;
    /**
     * Assigned in initActionBar; selectTab, isItemSelected, onBackPressed and onSaveInstanceState
     * assume it is set.
     */
    private ViewPager viewPager;
    /**
     * Tab fragment classes on which initTab makes the floating trade button VISIBLE; on every
     * other tab, including web tabs, it is set to GONE.
     */
    private final List<Class<?>> screensWithTradeButton = Arrays.asList(
            QuotesFragmentEx.class, PositionsFragmentEx.class, OrdersFragment.class, PriceAlertsFragment.class);

    public TabsSwipeActivity() {
        // Passes the layout and the response types handled in onMessageOk and onMessageError up to
        // SessionActivity; a type missing from this list has no case to reach in the switch below.
        super(R.layout.main_swipe_hide_layout,
                Arrays.asList(
                        ResponseType.GET_WATCHLISTS,
                        ResponseType.GET_USER_INFO,
                        ResponseType.UPDATE_USER_INFO,
                        ResponseType.GET_BALANCE,
                        ResponseType.ORDER_UPDATE,
                        ResponseType.THEME_CHANGE
                ), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up before initActionBar because initActionBar ends in initTab, which calls
        // removeAllViews on it.
        contentFooter = findViewById(R.id.contentFooter);
        ((TraderApplication) getApplication()).setRunning();
        // Must also be found before initActionBar: initTab sets its visibility, and a null here
        // would throw on the first tab.
        tradeButton = findViewById(R.id.floatingTradeButton);
        // The trade button opens DetailsActivity and passes the TradeSearchFragment class as the
        // fragmentClassData extra for that activity to show.
        tradeButton.setOnClickListener(view -> startActivity(new Intent(this, DetailsActivity.class)
                .putExtra("fragmentClassData", TradeSearchFragment.class)));
        // Builds every tab and selects the first or restored one, so the routing below can already
        // find tabs by class.
        initActionBar(savedInstanceState);
        if (DataManager.getInstance().getApplicationConfigurator().isEnableRateApp()) {
            // The rate dialog and the survey each run only when their configurator flag is on.
            RateDialogUtil.checkAndShow(this);
        }
        if (DataManager.getInstance().getApplicationConfigurator().isEnableWootric()) {
            Wootric.init(this, getString(R.string.wootricClientId),
                            getString(R.string.wootricClientSecret), getString(R.string.wootricAccountToken))
                    .survey();
        }
        // Covers a notification that started this activity. onNewIntent handles the same extra
        // when an intent is delivered to the running instance.
        if (getIntent().hasExtra("NOTIFICATION_ROUTING")) {
            handleNotificationRouting(getIntent());
        }
        UserDefaultsEx userDefaults = AccountInfoStoreManager.getUserDefaultsEx();

        // "What's New" notice about renamed order statuses, shown at most twice
        if (userDefaults.getAppVersionCode() <= 81) {
            userDefaults.setAppVersionCode(81);
            if (userDefaults.getNumberOfNotifies() < 2) {
                AlertBuilder.createSimpleAlert(this, "What's New",
                        "We are changing the order statuses to make it clearer:\n1. Suspended -> Queued" +
                                "\n2. Stopped -> In Review",
                        "I Accept", (dialog, which) -> {
                            userDefaults.setNumberOfNotifies(userDefaults.getNumberOfNotifies() + 1);
                            AccountInfoStoreManager.saveUserDefaults(this, userDefaults);
                        }).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing first and then notifying tells the adapter, which reads the same SparseArray,
        // that it now has no tabs.
        TAB_LISTENERS.clear();
        if (viewPager != null) {
            // getAdapter is non-null here because initActionBar sets it whenever viewPager is set.
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        //go to Details
        if (newIntent.hasExtra("orderPositionDetails")) {
            selectTab(PositionsFragmentEx.class);
            launchActivityFormIntent(newIntent);
        } else if (newIntent.hasExtra("selectedSecurity")) {
            selectTab(QuotesFragmentEx.class);
            launchActivityFormIntent(newIntent);
        } else if (newIntent.hasExtra("selectedTab")) {
            // The selectedTab extra must hold a tab fragment Class; a class no tab uses leaves the
            // current page unchanged.
            selectTab((Class<?>) newIntent.getSerializableExtra("selectedTab"));
        } else if (newIntent.hasExtra("NOTIFICATION_ROUTING")) {
            handleNotificationRouting(newIntent);
        }
    }

    /**
     * The progress dialog stays up until an ORDER_UPDATE with this id calls hideAlert.
     * Long.parseLong throws NumberFormatException if the extra is missing or not numeric. The
     * account is the one the push named.
     */
    private void handleNotificationRouting(Intent routingIntent) {
        // Routing intents without an order id do nothing.
        if (routingIntent.hasExtra("NOTIFICATION_ORDER_ID")) {
            selectTab(OrdersFragment.class);
            // The progress goes up before the request, so it covers the whole wait for the
            // ORDER_UPDATE.
            showProgressDialog();
            requestedOrderForNotif = Long.parseLong(routingIntent.getStringExtra("NOTIFICATION_ORDER_ID"));
            // Integer.parseInt fails the same way as the order id when the account extra is
            // missing or not numeric.
            int accountId = Integer.parseInt(routingIntent.getStringExtra("NOTIFICATION_ACCOUNT_ID"));
            DataManager.getInstance().getmOrderData().requestOrderByIdAndAccount(requestedOrderForNotif, accountId);
        }
    }

    /**
     * Define which activity we need to open from the intent extras
     */
    private Class dispatchTargetActivity(Intent mIntent) {
        // selectedSecurity leads to SecurityDetailsActivity; every other caller, here the
        // orderPositionDetails branch, gets QuoteDetailsActivity.
        if (mIntent.hasExtra("selectedSecurity")) {
            return SecurityDetailsActivity.class;
        }
        return QuoteDetailsActivity.class;
    }

    private void launchActivityFormIntent(Intent initialIntent) {
        if (initialIntent.getExtras() != null) {
            // All extras are copied, so the target gets the same keys this activity received.
            Intent intent = new Intent(this, dispatchTargetActivity(initialIntent))
                    .putExtras(initialIntent.getExtras());
            startActivity(intent);
        }
    }

    /**
     * Method to select tab of a main tabs fragment
     *
     * @param clazz - tab fragment class
     */
    private void selectTab(Class<?> clazz) {
        // get(i) works as a position lookup only because keys run 0..n-1. Classes are compared by
        // identity, so a subclass does not match, and when several tabs share a class, such as web
        // tabs, the first one wins.
        for (int i = 0; i < TAB_LISTENERS.size(); i++) {
            if (TAB_LISTENERS.get(i).getFragmentClass() == clazz) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    public boolean isItemSelected(int index) {
        return viewPager.getCurrentItem() == index;
    }

    public boolean isItemSelected(Fragment fragment) {
        // A fragment matches when its class equals the current tab's class, not its instance. With
        // two web tabs, any MainTabWebFragment counts as selected while either is current;
        // indexOfKey guards against a position with no tab.
        int currentItem = viewPager.getCurrentItem();
        return TAB_LISTENERS.indexOfKey(currentItem) >= 0 && TAB_LISTENERS.get(currentItem).getFragmentClass() == fragment.getClass();
    }

    /**
     * Method to create Action Bar for tabs,
     * collect tabs from applicationConfigurator
     */
    private void initActionBar(Bundle savedInstanceState) {
        // The list mixes MainTabType values and WebInfoTab objects, and tabs are added in list
        // order. Entries of any other kind are logged and skipped, so they take no position.
        List<?> allTabs = DataManager.getInstance().getApplicationConfigurator().getMainTabsConfig().getAllTabs();
        for (Object tabInfo: allTabs) {
            if (tabInfo instanceof MainTabsConfig.MainTabType) {
                if (tabInfo.equals(MainTabsConfig.MainTabType.Quotes)) { // is Quotes tab
                    Class footerClass;
                    // The Quotes tab footer is the environment banner when the environment
                    // switcher is on, else the trading banner.
                    if (DataManager.getInstance().getApplicationConfigurator().isEnableEnvironmentSwitcher()) {
                        footerClass = EnvironmentBannerFragment.class;
                    } else {
                        footerClass = TradingBannerFragment.class;
                    }
                    // show QuotesFragment
                    createAddTabWithFooter(savedInstanceState, QuotesFragmentEx.class, QuotesFragmentEx::newInstance,
                            footerClass, R.id.QuotesTab, R.drawable.quotes,
                            getString(R.string.quotesMobile), "Quotes screen was opened");
                } else if (tabInfo.equals(MainTabsConfig.MainTabType.Positions)) { // is Positions tab
                    // show PositionFragment
                    createAddTabWithFooter(savedInstanceState, PositionsFragmentEx.class,
                            PositionsFragmentEx::newInstance, PositionTotalFooterFragmentScroll.class,
                            R.id.PositionsTab, R.drawable.positions, getString(R.string.positionsMobile),
                            "Positions screen was opened");
                } else if (tabInfo.equals(MainTabsConfig.MainTabType.Orders)) {
                    // show OrdersFragment
                    createAddTabWithFooter(savedInstanceState, OrdersFragment.class,
                            OrdersFragment::newInstance, OrderStatsFooterFragment.class, R.id.OrdersTab, R.drawable.orders,
                            getString(R.string.ordersMobile), "Orders screen was opened");
                } else if (tabInfo.equals(MainTabsConfig.MainTabType.Strategies)) {
                    // show StrategiesFragment
                    createAddSimpleTab(savedInstanceState, StrategiesFragment.class,
                            StrategiesFragment::newInstance, R.id.StrategiesTab, R.drawable.strategy,
                            getString(R.string.strategiesScannerMobile), "Strategies screen was opened");
                } else if (tabInfo.equals(MainTabsConfig.MainTabType.Alerts)) {
                    // show PriceAlertsFragment
                    createAddSimpleTab(savedInstanceState, PriceAlertsFragment.class,
                    PriceAlertsFragment::newInstance, R.id.PriceAlertsTab, R.drawable.strategy,
                            getString(R.string.priceAlertsMobile), "Price Alerts screen was opened");
                } else if (tabInfo.equals(MainTabsConfig.MainTabType.Account)) {
                    // show AccountFragment
                    createAddSimpleTab(savedInstanceState, AccountFragment.class,
                            AccountFragment::newInstance, R.id.AccountTab, R.drawable.account,
                            getString(R.string.accountMobile), "Account screen was opened");
                } else if (tabInfo.equals(MainTabsConfig.MainTabType.Rebates)) {
                    // show RebatesFragment
                    createAddSimpleTab(savedInstanceState, RebatesFragment.class,
                    RebatesFragment::newInstance, R.id.RebatesTab, R.drawable.strategy,
                            getString(R.string.rebatesMobile), "Rebates screen was opened");
                } else {
                    // Logged as an exception, not thrown, so one unknown tab type does not stop
                    // the others from being built.
                    Logger.printToLog(new Exception("unsupported main tab type: " + tabInfo));
                }
            } else if (tabInfo instanceof MainTabsConfig.WebInfoTab) {
                MainTabsConfig.WebInfoTab webInfoTab = (MainTabsConfig.WebInfoTab) tabInfo;
                SessionData sessionData = DataManager.getInstance().getmSessionData();
                // For each placeholder found in the link, its session value is put into the map
                // from getFormatters under the placeholder as key. A link with no placeholders
                // adds nothing, and a null link skips the whole block.
                if (webInfoTab.getLink() != null) {
                    Map<String, String> links = webInfoTab.getFormatters();
                    if (webInfoTab.getLink().contains("%ticket%")) {
                        links.put("%ticket%", sessionData.getTicket());
                    }
                    if (webInfoTab.getLink().contains("%userId%")) {
                        links.put("%userId%", String.valueOf(sessionData.getUserId()));
                    }
                    if (webInfoTab.getLink().contains("%token%")) {
                        links.put("%token%", sessionData.getExternalToken());
                    }
                    if (webInfoTab.getLink().contains("%refreshToken%")) {
                        links.put("%refreshToken%", sessionData.getExternalRefreshToken());
                    }
                    if (webInfoTab.getLink().contains("%sessionId%")) {
                        links.put("%sessionId%", DataManager.getInstance().getmSessionData().getSessionId());
                    }
                    // With no active account the key is still put, with a null value, so the map
                    // records that the placeholder was seen.
                    if (webInfoTab.getLink().contains("%accountId%")) {
                        Log.d("AccIdWebTab", "webInfoTab link = " + webInfoTab.getLink());
                        Account account = DataManager.getInstance().getmAccountData().getActiveAccount();
                        Log.d("AccIdWebTab", "activeAccount = " + account);
                        if (account != null) {
                            links.put("%accountId%", String.valueOf(account.getId()));
                        } else {
                            links.put("%accountId%", null);
                        }
                    }
                }
                // The web tab description travels as a serializable argument. The footer class
                // passed on is null, so loadOrInstantiateFragment returns null and these args end
                // up only on the Tab.
                Bundle args = new Bundle();
                args.putSerializable("webInfoTab", webInfoTab);
                // Every web tab shares the ResearchTab id and the transparent icon; only the name
                // differs.
                createAddWebViewTab(savedInstanceState, args, MainTabWebFragment.class,
                MainTabWebFragment::newInstance, R.id.ResearchTab, R.drawable.transparent_button,
                        webInfoTab.getName(), webInfoTab.getName() + " screen was opened");
            } else {
                Logger.printToLog(new Exception("unsupported main tab: " + tabInfo));
            }
        }

        // final setting of tabs

        SampleFragmentPagerAdapter2 pagerAdapter = new SampleFragmentPagerAdapter2(getSupportFragmentManager(), TAB_LISTENERS);
        // When the adapter reports a page created at the current position, the toolbar is filled
        // for it. This covers the case where initTab ran while that tab's fragment was still null,
        // so initToolbar had nothing to call. viewPager is checked for null because it is assigned
        // only after this listener is set.
        pagerAdapter.setOnPageCreatedListener(position -> {
             if (viewPager != null && viewPager.getCurrentItem() == position) {
                 initToolbar(TAB_LISTENERS.get(position).getTabFragment());
             }
        });
        viewPager = findViewById(R.id.pagerContent);
        viewPager.setAdapter(pagerAdapter);
        // The default page is 0; any restored tab is applied further down.
        viewPager.setCurrentItem(0);

        // A limit equal to the tab count keeps every page the pager has created instead of
        // destroying distant ones when tabs change.
        viewPager.setOffscreenPageLimit(TAB_LISTENERS.size());
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode only for phones with at most 3 tabs. For example, 3 tabs on a phone are
        // fixed, while 4 tabs, or any count on a tablet, scroll.
        tabLayout.setTabMode(viewPager.getAdapter().getCount() <=3 && !Constant.IS_TABLET
                ? TabLayout.MODE_FIXED
                : TabLayout.MODE_SCROLLABLE);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Guards against a tab not yet attached to the layout, which reports
                // INVALID_POSITION.
                if (position != TabLayout.Tab.INVALID_POSITION) {
                    viewPager.setCurrentItem(position, true);
                    // initTab runs on every selection change, so title, footer, trade button and
                    // menu follow the tab.
                    initTab(position);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The restore works in two ways. Saved tab 2 differs from the current 0, so
        // setCurrentItem(2) changes the selection and the listener runs initTab(2). Saved tab 0,
        // or no saved state, changes nothing, so nothing fires and initTab is called directly.
        int currentItem = viewPager.getCurrentItem();
        if (savedInstanceState != null && savedInstanceState.containsKey("tab")) {
            currentItem = savedInstanceState.getInt("tab", 0);
        }
        if (currentItem != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(currentItem, true); //trigger create tab
        } else {
            initTab(currentItem); //init first tab
        }
    }

    private void initTab(int position) {
        // The position must be an existing key; a missing tab would make the next line throw.
        Tab tab = TAB_LISTENERS.get(position);
        setTitle(tab.getTabTitle().toUpperCase());
        FlurryAgent.logEvent(tab.getFlurryLogStr());
        // The menu is cleared before the new fragment's initMenu, so items from the previous tab
        // don't stay.
        toolbar.getMenu().clear();
        contentFooter.removeAllViews();
        Fragment fragment = tab.getTabFragment();
        Fragment footerFragment = tab.getTabFooter();
        try {
            // A null footer removes the old one. An exception from the transaction is logged, so
            // the trade button and toolbar are still updated.
            setCustomFooterFragment(footerFragment); // add or remove if null
        } catch (Exception e) {
            Logger.printToLog(e);
        }
        // A null fragment class hides the button.
        if (tab.getFragmentClass() != null && screensWithTradeButton.contains(tab.getFragmentClass())) {
            tradeButton.setVisibility(View.VISIBLE);
        } else {
            tradeButton.setVisibility(View.GONE);
        }
        initToolbar(fragment);
    }

    private void initToolbar(Fragment fragment) {
        // Only BaseFragment tabs fill the menu and account subtitle; for others the toolbar stays
        // empty after the clear in initTab.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).initMenu(toolbar);
            ((BaseFragment) fragment).initAccountIdSubtitle(toolbar);
        }
    }


    /**
     * Restores the footer from saved state by its bare class-name key, else creates it by class
     * name. Any args replace the fragment's arguments. A null class yields null, which tabs
     * without a footer rely on.
     */
    private Fragment loadOrInstantiateFragment(Bundle savedState, Bundle args, Class<?> fragmentClass) {
        Fragment fragment = loadFragment(savedState, fragmentClass);
        if (fragment == null && fragmentClass != null) {
            fragment = Fragment.instantiate(this, fragmentClass.getName());
        }
        if (fragment != null && args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Nullable
    private Fragment loadFragment(Bundle savedState, Class<?> fragmentClass) {
        return loadFragment(savedState, fragmentClass, -1);
    }

    @Nullable
    private Fragment loadFragment(Bundle savedState, Class<?> fragmentClass, int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = null;
        if (savedState != null && fragmentClass != null) {
            // Content fragments use class name plus position, for example OrdersFragment's full
            // name followed by 2 for the third tab, which matches the keys onSaveInstanceState
            // writes. Position -1 gives the bare class name used for footers.
            String key = position != -1 ? (fragmentClass.getName() + position) : fragmentClass.getName();
            // Returns null when the bundle holds no fragment under that key.
            fragment = fragmentManager.getFragment(savedState, key);
        }
        return fragment;
    }


    private void createAddSimpleTab(Bundle savedInstanceState, Class<?> fragmentClass, FragmentNewInstanceMethod fragmentNewInstanceMethod, int id, int icon, String title, String message) {
        createAddLazyTab(savedInstanceState, null, fragmentClass, fragmentNewInstanceMethod, null, id, icon, title, message);
    }

    private void createAddTabWithFooter(Bundle savedInstanceState, Class<?> fragmentClass, FragmentNewInstanceMethod fragmentNewInstanceMethod, Class<?> footerFragmentClass, int id, int icon, String title, String message) {
        createAddLazyTab(savedInstanceState, null, fragmentClass, fragmentNewInstanceMethod, footerFragmentClass, id, icon, title, message);
    }

    private void createAddWebViewTab(Bundle savedInstanceState, Bundle args, Class<?> fragmentClass, FragmentNewInstanceMethod fragmentNewInstanceMethod, int id, int icon, String title, String message) {
            createAddLazyTab(savedInstanceState, args, fragmentClass, fragmentNewInstanceMethod, null, id, icon, title, message);
    }

    private void createAddLazyTab(Bundle savedInstanceState, Bundle args, Class<?> fragmentClass,
                                  FragmentNewInstanceMethod fragmentNewInstanceMethod, Class<?> footerFragmentClass,
                                  int id, int imgRes, String title, String message) {
        // The size before insertion is the new tab's position, and the put below uses the same
        // value as its key.
        int position = TAB_LISTENERS.size();
        // The content fragment is only restored, never created here, so on a fresh start it stays
        // null; the new-instance method is stored on the tab with setInitMethod instead.
        Fragment contentFragment = loadFragment(savedInstanceState, fragmentClass, position);
        Fragment footerFragment = loadOrInstantiateFragment(savedInstanceState, args, footerFragmentClass);
        Tab tabSwipe = new Tab(contentFragment, footerFragment, id, imgRes, title, message);
        tabSwipe.setFragmentClass(fragmentClass);
        tabSwipe.setInitMethod(fragmentNewInstanceMethod);
        tabSwipe.setArgs(args);
        TAB_LISTENERS.put(TAB_LISTENERS.size(), tabSwipe);
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Read back as the "tab" key in initActionBar when the activity is recreated.
        outState.putInt("tab", viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);

        FragmentManager manager = getSupportFragmentManager();
        // Only fragments currently added are saved, under the same keys loadFragment looks up:
        // class plus position for content, the bare class name for footers.
        for (int i = 0; i < TAB_LISTENERS.size(); i++) {
            Fragment fragment = TAB_LISTENERS.get(i).getTabFragment();
            if (fragment != null && fragment.isAdded()) {
                String key = fragment.getClass().getName() + i;
                manager.putFragment(outState, key, fragment);
            }
            fragment = TAB_LISTENERS.get(i).getTabFooter();
            if (fragment != null && fragment.isAdded()) {
                String key = fragment.getClass().getName();
                manager.putFragment(outState, key, fragment);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab returns to the first tab; only on the first tab does it call
        // exit().
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else {
            exit();
        }
    }

    @Override
    public void onMessageOk(Response response) {
        super.onMessageOk(response);

        switch (response.getResponseType()) {
            case GET_WATCHLISTS:
                // Errors from the tutorial are swallowed silently, so a missing watchlist button
                // cannot break response handling.
                try {
                    TutorialManager.getInstance().showShowcase(this, TutorialManager.TutorialKey.CREATE_WL,
                            new ViewTarget(R.id.WatchlistButton, this),
                            R.string.noWLTitle, R.string.noWLMessage);
                } catch (Exception ex) {
                }
                break;
            case GET_BALANCE:
                try {
                    // A new balance refreshes the account subtitle of the current tab's fragment;
                    // any failure, such as a missing tab, is only logged.
                    Fragment tabFragment = TAB_LISTENERS.get(viewPager.getCurrentItem()).getTabFragment();
                    if (tabFragment instanceof BaseFragment) {
                        ((BaseFragment) tabFragment).initAccountIdSubtitle(getToolbar());
                    }
                } catch (Exception e) {
                    Logger.printToLog(e);
                }
                break;
            case GET_USER_INFO:
                if (configurator.isEnableShowUpdateNamesPopup()) {
                    UserInfo userInfo = DataManager.getInstance().getmAccountData().getUserInfo();
                    // The popup needs the feature flag, loaded user info flagged isOldUser, and no
                    // earlier popup in this activity instance.
                    if (userInfo != null && userInfo.isOldUser() && !namesPopupShown) {
                        namesPopupShown = true;
                        showUpdateNamesPopup();
                    }
                }
                break;
            case UPDATE_USER_INFO:
                // The names are saved: the progress the popup's submit showed closes.
                hideAlert();
                break;
            case THEME_CHANGE:
                // Handled by handleThemeSwitcher.
                handleThemeSwitcher();
                break;
            case ORDER_UPDATE:
                // The routing extras are removed from the activity's own intent, so code that
                // reads getIntent later finds no routing to repeat. hideAlert closes the progress
                // that handleNotificationRouting opened. A Stopped order goes to IdeasActivity
                // when the ideas tab is enabled; every other case opens QuoteDetailsActivity with
                // DetailsFragment.
                if (requestedOrderForNotif != -1 && response.getResult() instanceof Order) {
                    Order order = (Order) response.getResult();
                    if (order.getId() == requestedOrderForNotif) {
                        getIntent().removeExtra("NOTIFICATION_ROUTING");
                        getIntent().removeExtra("NOTIFICATION_ORDER_ID");
                        getIntent().removeExtra("NOTIFICATION_ACCOUNT_ID");
                        requestedOrderForNotif = -1;
                        hideAlert();
                        startActivity(DataManager.getInstance().getApplicationConfigurator().isEnableIdeasTab()
                                && order.getStatus() == OrderStatus.Stopped
                                ? new Intent(this, IdeasActivity.class)
                                    .putExtra("orderPositionDetails", order)
                                : new Intent(this, QuoteDetailsActivity.class)
                                    .putExtra("fragmentClassData", DetailsFragment.class)
                                    .putExtra("orderPositionDetails", order));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMessageError(Response response) {
        // Balance errors are consumed here by returning true without action; every other error
        // type goes to SessionActivity's handling.
        if (response.getResponseType().equals(ResponseType.GET_BALANCE)) {
            return true;
        }
        return super.onMessageError(response);
    }


    private void showUpdateNamesPopup() {
        UpdateUserInfoAlert alert = new UpdateUserInfoAlert(this);
        final View view = alert.getContentView();
        EditText firstName = view.findViewById(R.id.firstNameInput);
        // Each field carries its validator as its view tag. The watcher is attached to the field
        // so that typing can clear an error shown on it.
        firstName.setTag(new SingleFieldValidator(InputValidationManager.ValidationType.FIRST_NAME,
                getString(R.string.invalidNameMobile), getString(R.string.emptyField)));
        firstName.addTextChangedListener(new HideErrorOnInputWatcher(firstName));
        EditText lastName = view.findViewById(R.id.lastNameInput);
        lastName.setTag(new SingleFieldValidator(InputValidationManager.ValidationType.LAST_NAME,
                getString(R.string.invalidNameMobile), getString(R.string.emptyField)));
        lastName.addTextChangedListener(new HideErrorOnInputWatcher(lastName));

        final View.OnClickListener submitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText firstName = view.findViewById(R.id.firstNameInput);
                EditText lastName = view.findViewById(R.id.lastNameInput);
                // The || short-circuits: when the first name has an error, the last name is not
                // checked, and the popup stays open.
                if (isWithError(firstName) || isWithError(lastName)) {
                    return;
                }
                hideKeyboard(firstName, lastName);
                // If sendUpdateUserInfo throws NullPointerException, showProgressDialog is
                // skipped, so no progress waits for an UPDATE_USER_INFO. The alert is dismissed in
                // both cases.
                try {
                    DataManager.getInstance().sendUpdateUserInfo(firstName.getText().toString(), lastName.getText().toString());
                    showProgressDialog();
                } catch (NullPointerException ex) {
                    Logger.printToLog(ex);
                }
                alert.dismiss();
            }
        };
        view.findViewById(R.id.submitInfoBtn).setOnClickListener(submitListener);

        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends nothing; namesPopupShown stays true, so later GET_USER_INFO
                // responses in this instance don't reopen the popup.
                EditText firstName = view.findViewById(R.id.firstNameInput);
                EditText lastName = view.findViewById(R.id.lastNameInput);
                hideKeyboard(firstName, lastName);
                alert.dismiss();
            }
        };
        view.findViewById(R.id.cancelBtn).setOnClickListener(cancelListener);
        alert.show();
    }

    public void setCustomFooterFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment oldFragment = fragmentManager.findFragmentById(footerContainer);
        // commitNow attaches the new footer synchronously within initTab; removal uses an async
        // commit. A null fragment with no current footer does nothing.
        if (fragment != null) {
            // The fragment's own tag is kept, which is null for one never added with a tag.
            transaction.replace(footerContainer, fragment, fragment.getTag());
            transaction.commitNow();
        } else if (oldFragment != null) {
            Logger.printToLog("remove fragment: " + oldFragment);
            transaction.remove(oldFragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Settings returning RESULT_OK recreate the activity; onSaveInstanceState then keeps the
        // current tab through the "tab" key.
        if (requestCode == IntentCodes.OPEN_SETTINGS_REQUEST_CODE && resultCode == RESULT_OK) {
            recreate();
        }
    }
}
