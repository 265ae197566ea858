/*
 * Drives the account tab and the account flows end to end against the BackendServer kept in the
 * shared server field, which FreshStandInTest renews after each test. Each test changes
 * server.appSettings before sign-in when a feature or screen layout must differ, then polls
 * on-screen texts or server state with waitFor. The view helpers come from
 * PositionsOrdersJobsTest. dialog finds a showing dialog by its title. get reads a Web API path
 * with a fresh token, as a separate client, to check what the app changed on the server. Tabs are
 * picked by index, so each test relies on the order of main screens its settings produce.
 */
package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.AccountFundingActivity;
import com.daltatro.etnamobile.android.activity.AccountManagementActivity;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.entities.enums.TraderAccountFieldType;
import com.daltatro.etnamobile.android.fragment.position.PositionsFragmentEx;
import com.daltatro.etnamobile.android.fragment.account.AccountFragment;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.daltatro.etnamobile.android.fragment.PositionsOrdersJobsTest.find;
import static com.daltatro.etnamobile.android.fragment.PositionsOrdersJobsTest.fragment;
import static com.daltatro.etnamobile.android.fragment.PositionsOrdersJobsTest.placeOrder;
import static com.daltatro.etnamobile.android.fragment.PositionsOrdersJobsTest.texts;
import static com.daltatro.etnamobile.android.fragment.PositionsOrdersJobsTest.waitForTexts;

/** The account tab, from the main screen. */
@Config(qualifiers = "w1000dp-h700dp-normal-land")
public class AccountJobsTest extends FreshStandInTest {

    @Test
    public void accountTabShowsTheBalanceItsUpdatesAndTheHistoryChart() throws Exception {
        // The settings are put before signInToMainScreen so the session starts with them. The
        // assertion further down shows the stockValue label stays off the list with these field
        // settings.
        server.appSettings.put("enableAccountHistory", true);
        server.appSettings.put("accountFieldsSettings", "{\"fields\":[\"stockValue\"],\"BuyingPower\":[]}");
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        RecyclerView list = fragment(main, AccountFragment.class).getView().findViewById(R.id.dataList);
        // Waits until the cash balance label and the formatted $96,600.00 both show.
        waitForTexts("the balance", list, main.getString(R.string.cashBalanceMobile), "$96,600.00");
        assertFalse(texts(list).contains(main.getString(TraderAccountFieldType.stockValue.getTextCode())));

        // the stand-in's last history point is the net liquidation value: 96,600 + 10 * 187.30 + 5 * 402.50
        View chart = list.findViewById(R.id.chart);
        // Each poll draws the chart onto a throwaway bitmap of its own size before reading the
        // list's texts, so the drawing can produce the value text being looked for.
        waitFor("the history", () -> {
            chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
            return texts(list).contains("100,485.50");
        });
        // a tap at the chart's left edge shows its first point: the history spans what the app asks for, from 1970 on
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, chart.getHeight() / 2f, 0));
        // The chart is drawn again after the down and up at x 0, half its height, before the date
        // text of the selected point is read.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(texts(list).toString(), ((TextView) list.findViewById(R.id.date)).getText().toString().endsWith(" 1970"));

        // A market buy of 10 placed by another client. The balance should drop from 96,600.00 to
        // 94,726.90, a cost of 1,873.10, and reach the tab without any action in the app.
        placeOrder("demo", "demo", 1001, "AAPL", "Buy", "Market", 10, 0);
        waitForTexts("the pushed balance", list, "$94,726.90");
        // counts are whole numbers: demo has two resting orders and no day trades
        for (String[] count : new String[][]{{main.getString(R.string.pendingOrdersCountMobile), "2"}, {main.getString(R.string.dayTradesMobile), "0"}}) {
            // Each poll scrolls to the last item, because the counts sit at the end of the list
            // and a RecyclerView only holds views for rows near the screen.
            waitFor(count[0], () -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return find(list, count[0]) != null;
            });
            // The row holding the label must show exactly the label and its count, so a count
            // formatted as 2.00 would fail.
            assertEquals(Arrays.asList(count), texts((View) find(list, count[0]).getParent()));
        }
    }

    @Test
    public void accountSwitcherShowsTheUsersAccountsAndSwitches() throws Exception {
        // The toolbar subtitle names the current account. It is checked on tab 1 before the switch
        // and again after it.
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        tabs.getTabAt(1).select();
        waitFor("the subtitle", () -> String.valueOf(main.getToolbar().getSubtitle()).contains("DEMO1001"));
        tabs.getTabAt(4).select();
        RecyclerView list = fragment(main, AccountFragment.class).getView().findViewById(R.id.dataList);
        waitForTexts("the account", list, "DEMO1001(DEMO1001)");
        // Tapping the first row opens a DetailsActivity that lists the user's two accounts. The
        // second one is picked.
        list.getChildAt(0).performClick();
        Activity selector = next(main, DetailsActivity.class).get();
        RecyclerView accounts = selector.findViewById(R.id.dataList);
        waitFor("the accounts", () -> accounts.getChildCount() == 2);
        accounts.getChildAt(1).performClick();
        // The account name and its $25,000.00 balance must appear in the same list, without
        // reopening the tab.
        waitForTexts("the other account", list, "DEMO1002(DEMO1002)", "$25,000.00");
        tabs.getTabAt(1).select();
        waitFor("the subtitle", () -> String.valueOf(main.getToolbar().getSubtitle()).contains("DEMO1002"));
        View table = fragment(main, PositionsFragmentEx.class).getView().findViewById(R.id.dataTable);
        // The second account holds no such position, so the symbol disappearing shows the
        // positions tab reloaded for it.
        waitFor("the other account's positions", () -> !texts(table).contains("AAPL"));
        // The chosen id is kept in user defaults. Logging out and back in below checks that it is
        // used again.
        assertEquals(Integer.valueOf(1002), AccountInfoStoreManager.getUserDefaultsEx().getCurrentAccountId());

        // the choice outlives the session
        Activity login = logOut(main);
        signIn(login, "demo", "demo");
        TabsSwipeActivity again = (TabsSwipeActivity) next(login, TabsSwipeActivity.class).get();
        ((TabLayout) again.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        waitFor("the chosen account", () -> String.valueOf(again.getToolbar().getSubtitle()).contains("DEMO1002"));
    }
    @Test
    public void aWebTabsAccountLinkSwitchesTheAccount() throws Exception {
        // With only three screens configured, Account is at index 1 and the web tab at index 2.
        // The account fragment is looked up here without selecting its tab.
        server.appSettings.put("mainScreens", "{\"screens\":[\"Quotes\",\"Account\",\"Research\"],"
                + "\"Research\":{\"link\":\"https://www.example.com/research\"}}");
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        RecyclerView list = fragment(main, AccountFragment.class).getView().findViewById(R.id.dataList);
        waitForTexts("the account", list, "DEMO1001(DEMO1001)");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        waitFor("the web tab", () -> main.findViewById(R.id.inc_web_view) != null);
        WebView page = main.findViewById(R.id.inc_web_view);
        // Gives the web view's client an internal navigation address that ends in an account id,
        // as a link in the page would. The client must return true, and the account list then
        // switches to the second account.
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://internalnavigation/Account/1002"));
        waitForTexts("the other account", list, "DEMO1002(DEMO1002)", "$25,000.00");
    }

    @Test
    public void aPendingAccountRequestAsksToGoAheadAndGoingAheadOpensAccountManagement() throws Exception {
        // The applicant user has a pending account request. Opening the account tab raises a popup
        // with the pending title, and its positive button must open AccountManagementActivity.
        TabsSwipeActivity main = signInToMainScreen("applicant", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        waitFor("the popup", () -> dialog(main.getString(R.string.pendingAccountTitleMobile)) != null);
        dialog(main.getString(R.string.pendingAccountTitleMobile)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(main, AccountManagementActivity.class);
    }

    @Test
    public void discardingAPendingAccountRequestCancelsItOnTheServer() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("applicant", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        waitFor("the popup", () -> dialog(main.getString(R.string.pendingAccountTitleMobile)) != null);
        // The negative button opens a second, confirming dialog. Only its positive button cancels
        // the request, which is then checked through the Web API as an empty JSON array.
        dialog(main.getString(R.string.pendingAccountTitleMobile)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the confirmation", () -> dialog(main.getString(R.string.discardAccountRequestTitleMobile)) != null);
        dialog(main.getString(R.string.discardAccountRequestTitleMobile)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the request cancelled", () -> get("applicant", "/v1.0/users/{userId}/account-requests/pending").equals("[]"));
    }

    @Test
    public void aUserWithoutAccountsIsSentToAccountManagement() throws Exception {
        // The newcomer user has no accounts, so signing in leads on from the main screen to
        // AccountManagementActivity.
        TabsSwipeActivity newcomer = signInToMainScreen("newcomer", "demo");
        next(newcomer, AccountManagementActivity.class);
    }

    @Test
    public void theFundingButtonOpensAccountFunding() throws Exception {
        server.appSettings.put("enableFundAccountButton", true);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        RecyclerView list = fragment(main, AccountFragment.class).getView().findViewById(R.id.dataList);
        // The button is the last item, so each poll scrolls to the end before looking for it.
        waitFor("the funding button", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.findViewById(R.id.fundAccountButton) != null;
        });
        list.findViewById(R.id.fundAccountButton).performClick();
        next(main, AccountFundingActivity.class);
    }

    @Test
    public void rebatesTabShowsTheRebateTransactionsPageByPage() throws Exception {
        // Adds Rebates as the sixth screen, at index 5, and sets the page size to 2. Each of the
        // three limit buys yields a rebate line, listed newest first.
        server.appSettings.put("mainScreens", "{\"screens\":[\"Quotes\",\"Positions\",\"Orders\",\"Alerts\",\"Account\",\"Rebates\"]}");
        server.appSettings.put("defaultOrdersPageSize", 2);
        for (int quantity : new int[]{100, 50, 20}) placeOrder("demo", "demo", 1001, "AAPL", "Buy", "Limit", quantity, 190);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(5).select();
        RecyclerView list = fragment(main, RebatesFragment.class).getView().findViewById(R.id.dataListTransactions);
        waitForTexts("the first page", list, "Liquidity rebate: 20 AAPL", "Liquidity rebate: 50 AAPL");
        // Scrolling to the second loaded row reaches the end of the first page, so the next page
        // is loaded.
        list.scrollToPosition(1);
        // the oldest rebate is on the second page of two
        waitForTexts("the second page", list, "Liquidity rebate: 100 AAPL", "$0.20");
        // A positive width shows the row was laid out, not only added to the view tree.
        assertTrue(find(list, "Liquidity rebate: 100 AAPL").getWidth() > 0);
        // No trade line appears, so the tab lists only rebate transactions.
        assertFalse(texts(list).toString().contains("Bought"));
    }

    /** The showing dialog with the title, or null. */
    static AlertDialog dialog(String title) {
        // Gathers every dialog Robolectric recorded as shown, plus the latest one, which may
        // repeat among them. The result is the first dialog that is still showing and whose window
        // texts include the title, cast to AlertDialog.
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        if (ShadowDialog.getLatestDialog() != null) dialogs.add(ShadowDialog.getLatestDialog());
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(title)) return (AlertDialog) dialog;
        }
        return null;
    }

    /** The body of a Web API answer to the user, as another client of the back end would read it. */
    static String get(String user, String path) {
        try {
            // Makes three calls as a separate client. First a POST to /token with Username and the
            // fixed password demo in headers, for a bearer token. Then a GET of users/current for
            // the UserId that replaces {userId} in the path. Finally a GET of the path itself,
            // whose body is re-serialised by Gson into compact JSON such as [].
            HttpURLConnection token = (HttpURLConnection) new URL(server.getBaseUrl() + "/token").openConnection();
            token.setRequestMethod("POST");
            token.setRequestProperty("Username", user);
            token.setRequestProperty("Password", "demo");
            String bearer = JsonParser.parseReader(new InputStreamReader(token.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("Token").getAsString();
            HttpURLConnection current = (HttpURLConnection) new URL(server.getBaseUrl() + "/v1.0/users/current").openConnection();
            current.setRequestProperty("Authorization", "Bearer " + bearer);
            String userId = JsonParser.parseReader(new InputStreamReader(current.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("UserId").getAsString();
            HttpURLConnection get = (HttpURLConnection) new URL(server.getBaseUrl() + path.replace("{userId}", userId)).openConnection();
            get.setRequestProperty("Authorization", "Bearer " + bearer);
            return JsonParser.parseReader(new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)).toString();
        } catch (Exception e) {
            // Any network or parse failure becomes an AssertionError, so callers need not declare
            // checked exceptions and a failure ends the test.
            throw new AssertionError(e);
        }
    }
}
