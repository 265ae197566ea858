package com.daltatro.etnamobile.android.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.daltatro.etnamobile.android.MainTabsConfig;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.activity.SecurityDetailsActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.entities.Account;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.Theme;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.SecurityArrayResponse;
import com.daltatro.etnamobile.android.fragment.alert.CreatePriceAlertFragment;
import com.daltatro.etnamobile.android.fragment.alert.PriceAlertDetailsFragment;
import com.daltatro.etnamobile.android.fragment.alert.PriceAlertsFragment;
import com.daltatro.etnamobile.android.fragment.details.DetailsFragment;
import com.daltatro.etnamobile.android.fragment.orders.OrdersFragment;
import com.daltatro.etnamobile.android.fragment.position.PositionsFragmentEx;
import com.daltatro.etnamobile.android.fragment.trade.TradeFragment;
import com.daltatro.etnamobile.android.fragment.watchlist.QuotesFragmentEx;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.utils.Logger;
import com.daltatro.etnamobile.android.utils.StyleUtil;

import java.util.Arrays;
import java.util.List;

public class MainTabWebFragment extends BaseDataFragment {

    private MainTabsConfig.WebInfoTab webInfoTab;
    private ScreenViewHolder vh;

    /**
     * Built content: formatUrl sets url and formatHtml sets html. requestDataInternal uses url
     * when it is a valid web URL and html otherwise.
     */
    private String url;
    private String html;

    /**
     * Set once any formatter key or the HTML contains %accountId%, and never reset afterwards. It
     * makes requestData and ACCOUNT_CHANGE_INTERNAL keep the account id in the content current.
     */
    private boolean refreshOnChangeOrGetAccount = false;
    /**
     * The one pending navigation waiting for a response; it is created lazily and cleared after
     * its screen starts.
     */
    private RequestedData requestedData;

    public MainTabWebFragment() {
        // Response types delivered to onMessageOk; these drive the deferred detail screens and
        // account-driven reloads.
        super(Arrays.asList(ResponseType.SEARCH_WATCHLIST_SYMBOL,
                ResponseType.ORDER_UPDATE,
                ResponseType.POSITION_UPDATE,
                ResponseType.GET_PRICE_ALERT_BY_ID_INTERNAL,
                ResponseType.GET_PRICE_ALERT_BY_ID,
                ResponseType.ACCOUNT_CHANGE_INTERNAL, ResponseType.GET_USER_INFO));
    }

    public static MainTabWebFragment newInstance(Bundle args) {
        MainTabWebFragment f = new MainTabWebFragment();
        if (args != null)
            f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Read here in onCreateView so that onActivityCreated can use it right away.
        webInfoTab = (MainTabsConfig.WebInfoTab) getArguments().getSerializable("webInfoTab");

        return inflater.inflate(R.layout.main_tab_web_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        vh = new ScreenViewHolder(getView());

        // JavaScript and DOM storage are enabled so page scripts can run; pinch zoom is allowed
        // while the on-screen zoom buttons are hidden.
        WebChromeClient client = new WebChromeClient();
        vh.webView.setWebChromeClient(client);
        vh.webView.getSettings().setJavaScriptEnabled(true);
        vh.webView.getSettings().setAppCacheEnabled(true);
        vh.webView.getSettings().setDomStorageEnabled(true);
        vh.webView.getSettings().setBuiltInZoomControls(true);
        vh.webView.getSettings().setDisplayZoomControls(false);

        vh.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The progress view is collapsed on both error and finish so it does not stay
                // visible after a failed load.
                StyleUtil.expandCollapseView(vh.progress, false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                StyleUtil.expandCollapseView(vh.progress, false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; false lets it load
                // normally.
                return handleUrlLoading(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                AlertDialog alert_dialog = builder.create();
                String message;
                // Codes 0 to 3 match the SslError constants SSL_NOTYETVALID, SSL_EXPIRED,
                // SSL_IDMISMATCH and SSL_UNTRUSTED; any other code gets the generic text.
                switch (error.getPrimaryError()) {
                    case 0:
                        message = "The certificate is not yet valid.";
                        break;
                    case 1:
                        message = "The certificate has expired.";
                        break;
                    case 2:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case 3:
                        message = "The certificate authority is not trusted.";
                        break;
                    default:
                        message = "SSL Certificate error.";
                }
                message += " The page will not be loaded.";

                alert_dialog.setTitle("SSL Certificate Error");
                alert_dialog.setMessage(message);
                // Both buttons call handler.cancel, so the load is refused whichever one is
                // pressed, as the message says.
                alert_dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                alert_dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                alert_dialog.show();
            }
        });

        // Without a tab config, url and html stay null, and requestDataInternal only hides the
        // progress view.
        if (webInfoTab != null) {
            prepareWebTab();
        } else {
            Logger.printToLog(new Exception("MainTabWebFragment: no data to display"));
        }

    }

    @Override
    public void initMenu(Toolbar toolbar) {
        // The refresh menu appears only when the application configurator enables it, and its item
        // reruns requestData.
        if (DataManager.getInstance().getApplicationConfigurator().isEnableCustomTabRefresh()) {
            toolbar.inflateMenu(R.menu.tabs_refresh_menu);
            toolbar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.customTabRefresh) {
                    requestData();
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed after the base view teardown; vh still points at the WebView here.
        vh.webView.destroy();
    }

    /**
     * Requires a non-empty string that fully matches Patterns.WEB_URL; otherwise the inline HTML
     * path is used.
     */
    private boolean checkURLvalid(@Nullable String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    private boolean checkNavScheme(String url, String scheme) {
        return (url != null && scheme != null && url.startsWith(scheme));
    }

    /**
     * A link takes priority over HTML. The result tells callers whether the content string
     * changed, so they can skip reloading when it did not.
     */
    private boolean prepareWebTab() {
        if (webInfoTab.getLink() != null) {
            return formatUrl();
        } else {
            return formatHtml();
        }
    }

    /**
     * Always starts again from the raw link and replaces each formatter key with its value,
     * leaving keys with null values in place. Example: the link "…?acc=%accountId%" with
     * %accountId% mapped to "42" gives "…?acc=42". On the first call the previous url is null, so
     * the result is true.
     */
    private boolean formatUrl() {
        String urlOriginal = url;

        url = webInfoTab.getLink();

        for (String key : webInfoTab.getFormatters().keySet()) {
            // Any formatter key equal to %accountId% turns on account tracking, even when its
            // value is null.
            refreshOnChangeOrGetAccount = refreshOnChangeOrGetAccount || key.equals("%accountId%");
            String value = webInfoTab.getFormatters().get(key);
            if (value != null) {
                url = url.replace(key, value);
            }
        }

        return !url.equals(urlOriginal);
    }

    /**
     * Fills four placeholders: %token%, %APP_KEY%, %theme% (White gives "light", any other theme
     * gives "dark") and %accountId%, which is taken only from the formatters. Like formatUrl, it
     * starts from the raw text and reports whether the result differs from the previous html.
     */
    private boolean formatHtml() {
        String htmlOriginal = html;

        html = webInfoTab.getHtmlText();

        SessionData sessionData = DataManager.getInstance().getmSessionData();

        if (html.contains("%token%")) {
            // The "Bearer " prefix is removed so only the raw token value goes into the page.
            html = html.replace("%token%", sessionData.getWebApiToken().replace("Bearer ", ""));
        }

        if (html.contains("%APP_KEY%")) {
            html = html.replace("%APP_KEY%", AccountInfoStoreManager.getEtAppKey());
        }


        if (html.contains("%theme%")) {
            html = html.replace("%theme%", AccountInfoStoreManager.getUserSettings().getTheme() == Theme.White ? "light" : "dark");
        }

        if (html.contains("%accountId%")) {
            refreshOnChangeOrGetAccount = true;
            String value = webInfoTab.getFormatters().get("%accountId%");
            if (value != null) {
                html = html.replace("%accountId%", value);
            }
        }

        return !html.equals(htmlOriginal);
    }


    private boolean handleUrlLoading(String url) {

        String scheme = getContext().getString(R.string.web_view_external_prefix);

        boolean status = false;

        if (checkNavScheme(url, "https://internalnavigation/")) {
            status = handleInternalNavigation(url);
        } else if (checkNavScheme(url, scheme)) {
            status = handleExternalNavigation(url);
        } else if (checkNavScheme(url, "share://")) {
            status = handleShareNavigation(url);
        }

        return status;
    }

    private boolean handleInternalNavigation(String url) {

        boolean status = false;
        String path = url.substring(27);
        String name = null;
        long id = -1;
        InnerNavPath innerNavPath = null;

        // In each section, a bare name switches to that main tab, and a name followed by a slash
        // becomes an inner target. Example: "Quotes" selects the QuotesFragmentEx tab, while
        // "Quotes/ABC" opens a quote looked up by the name ABC.
        if (path.startsWith(InnerNavPath.Quotes.basePath)) {
            if (!path.contains("/")) {
                status = switchTheTab(QuotesFragmentEx.class);
            } else {
                innerNavPath = InnerNavPath.Quotes;
            }
        } else if (path.startsWith(InnerNavPath.Positions.basePath)) {
            if (!path.contains("/")) {
                status = switchTheTab(PositionsFragmentEx.class);
            } else {
                innerNavPath = InnerNavPath.Positions;
            }
        } else if (path.startsWith(InnerNavPath.Orders.basePath)) {
            if (!path.contains("/")) {
                status = switchTheTab(OrdersFragment.class);
            } else {
                innerNavPath = InnerNavPath.Orders;
            }
        } else if (path.startsWith(InnerNavPath.Alerts.basePath)) {
            if (!path.contains("/")) {
                status = switchTheTab(PriceAlertsFragment.class);
            } else {
                innerNavPath = InnerNavPath.Alerts;
            }
        } else if (path.startsWith(InnerNavPath.Account.basePath)) {
            // "Account/7" switches the active account to id 7. The URL is consumed (status true)
            // even when no numeric id follows.
            if (path.contains("/")) {
                String subPath = path.substring(path.indexOf('/') + 1);
                if (isSecurityStringId(subPath)) {
                    int id3 = Integer.parseInt(subPath);
                    DataManager.getInstance().getmAccountData().switchToAccountById(getContext(), id3);
                }
            }
            status = true;
        }


        // Reached only for sections that had a slash. The text after the first slash becomes an id
        // if it is all digits and a symbol name otherwise. Example: "Orders/123" gives id 123, and
        // "Alerts/XYZ" gives name XYZ.
        if (!status && innerNavPath != null) {

            path = path.substring(path.indexOf('/') + 1);

            if (isSecurityStringId(path)) {
                id = Long.parseLong(path);
            } else {
                name = path;
            }

            status = requestInnerActivity(innerNavPath, name, id);

        }

        return status;

    }

    /**
     * Removes the configured prefix from the URL and opens what remains with an ACTION_VIEW
     * chooser.
     */
    private boolean handleExternalNavigation(String url) {
        String scheme = getContext().getString(R.string.web_view_external_prefix);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url.replace(scheme, "")));
        startActivity(Intent.createChooser(i, "Browser"));
        return true;
    }

    private boolean handleShareNavigation(String url) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url.replace("share://", "https://"));
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, "Share"));
        return true;
    }

    /**
     * Starts TabsSwipeActivity with SINGLE_TOP and the tab's fragment class as the selectedTab
     * extra. If the hosting activity is some other activity, it is finished so the tab screen
     * replaces it. Returns false when the fragment has no activity.
     */
    private boolean switchTheTab(Class<?> tabClass) {
        boolean status = false;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, TabsSwipeActivity.class);

            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("selectedTab", tabClass));
            if (!(activity instanceof TabsSwipeActivity)) {
                activity.finish();
            }
            status = true;
        }
        return status;
    }

    /**
     * A name starts a symbol search, and the intent then waits for SEARCH_WATCHLIST_SYMBOL. An id
     * requests the position, order or alert. For Orders, an id picks DetailsFragment and a name
     * picks TradeFragment. For Alerts, an id picks PriceAlertDetailsFragment and a name picks
     * CreatePriceAlertFragment. Quotes opens SecurityDetailsActivity with no fragment extra.
     */
    private boolean requestInnerActivity(InnerNavPath innerNavPath, String name, long id) {
        boolean status = false;
        boolean isQuoteId = name == null;

        if (name != null) {
            DataManager.getInstance().searchForSingleSymbol(name);
        }

        Class<?> activityClass = null;
        Class<?> fragmentClass = null;
        Order selectedOrder = null;

        switch (innerNavPath) {
            case Quotes:
                activityClass = SecurityDetailsActivity.class;
                break;
            case Positions:
                activityClass = QuoteDetailsActivity.class;
                fragmentClass = DetailsFragment.class;
                if (id != -1) {
                    DataManager.getInstance().getmPositionData().requestPositionById(id);
                }
                break;
            case Orders:
                activityClass = QuoteDetailsActivity.class;
                fragmentClass = isQuoteId ? DetailsFragment.class : TradeFragment.class;
                if (id != -1) {
                    // An order already in the local store is attached and started immediately
                    // below. Otherwise it is requested, and the intent waits for ORDER_UPDATE.
                    selectedOrder = DataManager.getInstance().getmOrderData().getOrderById(id);
                    if (selectedOrder == null) {
                        DataManager.getInstance().getmOrderData().requestOrderById(id);
                    }
                }
                break;
            case Alerts:
                activityClass = QuoteDetailsActivity.class;
                fragmentClass = isQuoteId ? PriceAlertDetailsFragment.class : CreatePriceAlertFragment.class;
                if (id != -1) {
                    DataManager.getInstance().getmPriceAlertData().requestPriceAlertByID(id);
                }
                break;
        }


        Intent intent = new Intent(getActivity(), activityClass);

        if (fragmentClass != null) {
            intent.putExtra("fragmentClassData", fragmentClass);
        }

        if (selectedOrder != null) {
            intent.putExtra("orderPositionDetails", selectedOrder);
            startActivity(intent);
            status = true;
        } else {
            // Otherwise the intent is parked with either the id or the name. Because there is a
            // single RequestedData, a newer link replaces an older pending one. Either way the URL
            // counts as handled.
            if (requestedData == null) {
                requestedData = new RequestedData();
            }

            if (isQuoteId) {
                requestedData.id = id;
            } else {
                requestedData.name = name;
            }

            requestedData.intent = intent;

            status = true;
        }

        return status;
    }

    /**
     * An all-digit segment is treated as a numeric id, and anything else as a symbol name.
     */
    private boolean isSecurityStringId(String text) {
        return TextUtils.isDigitsOnly(text);
    }

    @Override
    protected void onRequestDataAsync() {
    }

    @Override
    protected void onSubscribeToQuotesAsync() {
    }

    @Override
    protected void onUnsubscribeFromQuotesAsync() {
    }

    /**
     * The URL is preferred. HTML is passed base64-encoded so that characters such as '#' and '%'
     * in the markup are not read as URL syntax by loadData. With neither, nothing loads, so the
     * progress view is hidden.
     */
    private void requestDataInternal() {
        if (checkURLvalid(url)) {
            vh.webView.loadUrl(url);
            if (refreshOnChangeOrGetAccount) {
                Log.d("AccIdWebTab", "loading url = " + url);
            }
        } else if (html != null) {
            vh.webView.loadData(getBase64Encoded(html), "text/html; charset=utf-8", "base64");
        } else {
            StyleUtil.expandCollapseView(vh.progress, false);
        }
    }

    private String getBase64Encoded(String base64) {
        // On Android, getBytes uses the platform's default UTF-8 charset, which matches the
        // charset declared to loadData.
        return Base64.encodeToString(base64.getBytes(), Base64.DEFAULT);
    }

    @Override
    public void onMessageOk(Response response) {
        switch (response.getResponseType()) {
            case SEARCH_WATCHLIST_SYMBOL: {

                // The pending screen starts only for a security whose name exactly equals the
                // requested name, and the pending data is then cleared.
                if (requestedData != null && requestedData.intent != null) {
                    // The result is cast through a raw List to view it as a list of Security.
                    List<Security> securities = (List<Security>) (List) ((SecurityArrayResponse) response).getResult();
                    for (Security security : securities) {
                        if (security.getName().equals(requestedData.name)) {
                            requestedData.intent.putExtra("selectedSecurity", security);
                            startActivity(requestedData.intent);
                            requestedData.clear();
                        }
                    }
                }

                break;
            }

            case ORDER_UPDATE: {

                Order order = (Order) response.getResult();

                // Updates for other ids are ignored; only the awaited id starts the parked intent.
                if (order != null && requestedData != null && order.getId().equals(requestedData.id)) {
                    requestedData.intent.putExtra("orderPositionDetails", order);
                    startActivity(requestedData.intent);
                    requestedData.clear();
                }

                break;
            }

            case POSITION_UPDATE: {

                Position position = (Position) response.getResult();

                if (position != null && requestedData != null && position.getId().equals(requestedData.id)) {
                    requestedData.intent.putExtra("orderPositionDetails", position);
                    startActivity(requestedData.intent);
                    requestedData.clear();
                }

                break;
            }

            case GET_PRICE_ALERT_BY_ID_INTERNAL:
            case GET_PRICE_ALERT_BY_ID: {
                PriceAlert priceAlert = (PriceAlert) response.getResult();

                if (priceAlert != null && requestedData != null && priceAlert.getId().equals(requestedData.id)) {
                    // Both the alert and its trigger's security are attached for the detail
                    // screen.
                    requestedData.intent.
                            putExtra("PRICE_ALERT_DATA", priceAlert).
                            putExtra("selectedSecurity", priceAlert.getTrigger().getSecurity());
                    startActivity(requestedData.intent);
                    requestedData.clear();
                }

                break;
            }

            case ACCOUNT_CHANGE_INTERNAL: {
                Log.d("AccIdWebTab", "account change internal response");
                Account accountRefresh = (Account) response.getResult();
                // Only tabs that use the account id react. The new id goes into the formatters,
                // the content is rebuilt, and the page reloads only if the rebuilt content
                // changed.
                if (refreshOnChangeOrGetAccount) {
                    Log.d("AccIdWebTab", "webTab received accountRefresh = " + accountRefresh);
                    webInfoTab.getFormatters().put("%accountId%", String.valueOf(accountRefresh.getId()));
                    if (prepareWebTab()) {
                        requestData();
                    }
                }
                break;
            }
        }
    }

    /**
     * Shows progress and, for account-tracking tabs, syncs the formatter with the active account
     * before loading. Example: the formatter holds "5" and the active account is 8, so it becomes
     * "8", the content is rebuilt, and the new page is then loaded.
     */
    @Override
    protected void requestData() {

        StyleUtil.expandCollapseView(vh.progress, true);

        if (refreshOnChangeOrGetAccount) {
            Account activeAccount = DataManager.getInstance().getmAccountData().getActiveAccount();
            if (activeAccount != null) {
                String generatedIdString = webInfoTab.getFormatters().get("%accountId%");
                if (generatedIdString == null || !generatedIdString.equals(String.valueOf(activeAccount.getId()))) {
                    webInfoTab.getFormatters().put("%accountId%", String.valueOf(activeAccount.getId()));
                    prepareWebTab();
                }
            }
        }

        requestDataInternal();
    }

    /**
     * basePath is matched with startsWith against the path that follows the internal-navigation
     * prefix.
     */
    private enum InnerNavPath {
        Quotes("Quotes"),
        Positions("Positions"),
        Orders("Orders"),
        Alerts("Alerts"),
        Account("Account");

        public String basePath;

        InnerNavPath(String path) {
            basePath = path;
        }
    }


    /**
     * A null name with id -1 means nothing is pending; clear returns to that state after the
     * screen starts.
     */
    private static class RequestedData {
        public String name = null;
        public long id = -1;
        public Intent intent;

        public void clear() {
            name = null;
            id = -1;
            intent = null;
        }

    }

    /**
     * Views looked up from main_tab_web_layout: the progress indicator and the WebView that shows
     * the tab content.
     */
    private static class ScreenViewHolder {

        View progress;
        WebView webView;

        public ScreenViewHolder(View view) {

            progress = view.findViewById(R.id.pageProgress);

            webView = view.findViewById(R.id.inc_web_view);

        }

    }
}
