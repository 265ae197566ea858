/*
 * Runs the positions and orders tabs against the BackendServer on a wide screen, and holds the
 * static helpers that AccountJobsTest imports. Orders are placed as a separate client through
 * token, placeOrder and postOrder, so the app only learns of them from the server's pushes or its
 * own loads. Screens are checked through texts, find and waitForTexts. Rows are tapped with tap,
 * which sends a down and an up at a cell's centre. fragment finds a tab's fragment by class among
 * those the activity holds. Each test signs in anew on the fresh server FreshStandInTest provides.
 */
package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.fragment.position.PositionsFragmentEx;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.OrderDataManager;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import backend.BackendServer;

import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.adapters.OrdersLayoutAdapter;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.OrderTab;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.TradeMF;
import com.daltatro.etnamobile.android.entities.enums.OrderSideMf;
import com.daltatro.etnamobile.android.fragment.trade.MutualFundTradeFragment;
import com.daltatro.etnamobile.android.fragment.orders.OrderStatsFooterFragment;
import com.daltatro.etnamobile.android.fragment.orders.OrdersFragment;
import com.daltatro.etnamobile.android.fragment.position.PositionTotalFooterFragmentScroll;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Positions and orders tabs, from the main screen (a wide screen, so that every column shows). */
@Config(qualifiers = "w1000dp-h700dp-normal-land")
public class PositionsOrdersJobsTest extends FreshStandInTest {

    @Test
    public void positionsTabShowsLivePositionsWithProfitAndLossAndOpensDetails() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        View table = fragment(main, PositionsFragmentEx.class).getView().findViewById(R.id.dataTable);
        // demo starts with 10 shares at an average of 150 in one symbol and 5 in another.
        waitForTexts("the positions", table, "AAPL", "+10", "@ 150.00", "MSFT", "+5");

        // P/L day (200 - 187.30) * 10 and P/L open (200 - 150) * 10 from the stand-in's formulas
        server.setPrice("AAPL", 200);
        waitForTexts("the live quote", table, "200.00", "$127.00", "$500.00", "$2,000.00");

        // Buying 5 more at market gives 15 shares. The new average (10 * 150 + 5 * 200) / 15 =
        // 166.67 shows the fill was at 200.
        placeOrder("demo", "demo", 1001, "AAPL", "Buy", "Market", 5, 0);
        waitForTexts("the pushed position", table, "+15", "@ 166.67");

        // The tap goes to the table itself, at the centre of the symbol cell, rather than through
        // performClick on the cell.
        tap(table, find(table, "AAPL"));
        Activity details = next(main, QuoteDetailsActivity.class).get();
        waitFor("the details", () -> texts(details.findViewById(R.id.dataList)).containsAll(Arrays.asList(
                main.getString(R.string.quantityFieldMobile), "+15", main.getString(R.string.plOpenMobile))));
    }

    @Test
    public void positionsFooterTotalsAndColumnEditorKeepsTheColumns() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        View table = fragment(main, PositionsFragmentEx.class).getView().findViewById(R.id.dataTable);
        View footer = fragment(main, PositionTotalFooterFragmentScroll.class).getView();
        // prices are still: a price is pushed once the rows show, as a moving market would
        waitForTexts("the positions", table, "AAPL", "MSFT");
        server.setPrice("MSFT", 400);
        waitForTexts("the pushed price", table, "400.00");
        server.setPrice("AAPL", 200);
        // $4,000.00 is the market value, 10 * 200 + 5 * 400. $96,600.00 is the cash balance the
        // account tab also shows.
        waitForTexts("the totals", footer, "$600.00", "$4,000.00", "$96,600.00");

        // editQuotesBtn opens the column editor as a DetailsActivity started for a result.
        main.getToolbar().getMenu().performIdentifierAction(R.id.editQuotesBtn, 0);
        Activity editor = next(main, DetailsActivity.class).get();
        RecyclerView columns = editor.findViewById(R.id.dataList);
        ((CheckBox) find(columns, main.getString(R.string.changePercentMobile))).setChecked(false);
        editor.finish();
        // Robolectric does not hand results back on its own, so the editor's result code and
        // intent are delivered to the main screen with the intent it started.
        Shadows.shadowOf(main).receiveResult(Shadows.shadowOf(main).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());
        waitFor("the table without the column", () -> !texts(table).contains(main.getString(R.string.changePercentMobile)));
        // Only the unchecked column leaves the table; the P/L open column stays.
        assertTrue(texts(table).contains(main.getString(R.string.plOpenMobile)));

        // the main screen built again shows the columns as kept
        TabsSwipeActivity again = Robolectric.buildActivity(TabsSwipeActivity.class, main.getIntent()).setup().get();
        View tableAgain = fragment(again, PositionsFragmentEx.class).getView().findViewById(R.id.dataTable);
        // The second TabsSwipeActivity is built from the same intent, so its table is laid out
        // again from the stored column choice.
        waitFor("the positions", () -> texts(tableAgain).contains("AAPL"));
        assertTrue(!texts(tableAgain).contains(main.getString(R.string.changePercentMobile)));
    }

    @Test
    public void closingAPositionOpensTheOppositeSideTicket() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        View table = fragment(main, PositionsFragmentEx.class).getView().findViewById(R.id.dataTable);
        waitFor("the positions", () -> texts(table).contains("AAPL"));
        // texts lists the visible cells in order, so the text after the symbol is the quantity.
        // Its leading plus is stripped because the ticket shows the number without it.
        String quantity = texts(table).get(texts(table).indexOf("AAPL") + 1).replace("+", "");
        tap(table, find(table, "AAPL"));
        QuoteDetailsActivity details = (QuoteDetailsActivity) next(main, QuoteDetailsActivity.class).get();
        waitFor("the menu", () -> details.getToolbar().getMenu().findItem(R.id.StockInfoTradeButton) != null);
        details.getToolbar().getMenu().performIdentifierAction(R.id.StockInfoTradeButton, 0);
        Activity ticket = next(details, QuoteDetailsActivity.class).get();
        waitFor("the ticket", () -> ticket.findViewById(R.id.quantityField) != null);
        // Closing a long position opens a sell ticket filled with the whole quantity.
        assertTrue(((RadioButton) ticket.findViewById(R.id.sellOrderBtn)).isChecked());
        assertEquals(quantity, ((TextView) ticket.findViewById(R.id.quantityField)).getText().toString());
    }

    @Test
    public void closingAMutualFundOpensTheFullLiquidationTicket() throws Exception {
        // Buying 10 and selling 2.03 leaves a fractional 7.97.
        placeOrder("demo", "demo", 1001, "VFIAX", "Buy", "Market", 10, 0);
        placeOrder("demo", "demo", 1001, "VFIAX", "Sell", "Market", 2.03, 0);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        View table = fragment(main, PositionsFragmentEx.class).getView().findViewById(R.id.dataTable);
        waitForTexts("the positions", table, "VFIAX", "+7.97");
        tap(table, find(table, "VFIAX"));
        QuoteDetailsActivity details = (QuoteDetailsActivity) next(main, QuoteDetailsActivity.class).get();
        waitFor("the menu", () -> details.getToolbar().getMenu().findItem(R.id.StockInfoTradeButton) != null);
        details.getToolbar().getMenu().performIdentifierAction(R.id.StockInfoTradeButton, 0);
        Activity ticket = next(details, QuoteDetailsActivity.class).get();
        // For a mutual fund the ticket is a QuoteDetailsActivity that hosts
        // MutualFundTradeFragment. Its initial trade is a full liquidation rather than a sale of
        // the shown quantity.
        assertEquals(MutualFundTradeFragment.class, ticket.getIntent().getSerializableExtra("fragmentClassData"));
        assertEquals(OrderSideMf.FullLiquidation, ((TradeMF) ticket.getIntent().getSerializableExtra("initTrade")).getSide());
    }

    @Test
    public void withSkipVerifyClosingPositionASellClosesThePositionAtOnce() throws Exception {
        // Turns SkipVerifyClosingPosition to DoNotShow before sign-in. The current settings are
        // read through AccountJobsTest.get, the value is swapped in the JSON text, and the result
        // is PUT back with a token for demo.
        HttpURLConnection put = (HttpURLConnection) new URL(server.getBaseUrl() + "/v1.0/users/1/trading-settings").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Authorization", "Bearer " + token("demo"));
        try (OutputStream out = put.getOutputStream()) {
            out.write(AccountJobsTest.get("demo", "/v1.0/users/{userId}/trading-settings")
                    .replace("\"SkipVerifyClosingPosition\":\"Show\"", "\"SkipVerifyClosingPosition\":\"DoNotShow\"").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, put.getResponseCode());
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        View table = fragment(main, PositionsFragmentEx.class).getView().findViewById(R.id.dataTable);
        waitFor("the positions", () -> texts(table).contains("AAPL"));
        tap(table, find(table, "AAPL"));
        QuoteDetailsActivity details = (QuoteDetailsActivity) next(main, QuoteDetailsActivity.class).get();
        waitFor("the menu", () -> details.getToolbar().getMenu().findItem(R.id.StockInfoTradeButton) != null);
        Thread.sleep(1000);   // the trading settings, asked for when the details open, arrive
        details.getToolbar().getMenu().performIdentifierAction(R.id.StockInfoTradeButton, 0);
        // With verification skipped, the trade action sends the closing sell at once. The server's
        // positions for account 1001 then stop listing the symbol.
        waitFor("the position closed", () -> !AccountJobsTest.get("demo", "/v1.0/accounts/1001/positions").contains("AAPL"));
    }

    @Test
    public void ordersTabsRememberTheChoicePageAndFollowStreamedOrders() throws Exception {
        // Sixteen new orders plus the seeded ones fill more than the first page of 15 that the
        // first wait expects.
        for (int i = 0; i < 16; i++) placeOrder("demo", "demo", 1001, "IBM", "Buy", "Market", 1, 0);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        View page = fragment(main, OrdersFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.dataList);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 15);
        assertTrue(!symbols(list).contains("GOOG"));
        list.scrollToPosition(14);
        // Scrolling to the fifteenth row triggers the next page, which holds the oldest, seeded
        // orders.
        waitFor("the next page, with the oldest orders", () -> symbols(list).containsAll(Arrays.asList("GOOG", "SPY", "TSLA")));

        page.findViewById(R.id.ActiveOrdersButton).performClick();
        // Active lists only resting orders, so the seeded ones show and the filled market buys do
        // not.
        waitFor("the active orders", () -> symbols(list).containsAll(Arrays.asList("GOOG", "SPY")) && !symbols(list).contains("IBM"));
        // A limit buy at 180 rests until the price drops to 179. It then fills, leaves Active and
        // must head the Filled list.
        placeOrder("demo", "demo", 1001, "AAPL", "Buy", "Limit", 3, 180);
        waitFor("the streamed active order", () -> symbols(list).contains("AAPL"));
        server.setPrice("AAPL", 179);
        waitFor("the filled order leaving the active tab", () -> !symbols(list).contains("AAPL"));
        page.findViewById(R.id.FilledOrdersButton).performClick();
        waitFor("the filled order", () -> symbols(list).get(0).equals("AAPL"));

        // Active is chosen last, so the rebuilt screen has to restore Active rather than the
        // Filled view just used.
        page.findViewById(R.id.ActiveOrdersButton).performClick();
        TabsSwipeActivity again = Robolectric.buildActivity(TabsSwipeActivity.class, main.getIntent()).setup().get();
        assertTrue(((RadioButton) fragment(again, OrdersFragment.class).getView().findViewById(R.id.ActiveOrdersButton)).isChecked());
    }

    @Test
    public void orderStatisticsFooterCountsByStatusDayAndType() throws Exception {
        placeOrder("demo", "demo", 1001, "IBM", "Buy", "Stop", 1, 200);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        View footer = fragment(main, OrderStatsFooterFragment.class).getView();
        // today: 2 ideas, 2 resting orders and the stop order active, the 2 seeded orders filled
        waitForTexts("today's counts", footer, "Active", "5", "Filled", "2", "Canceled", "0");
        footer.performClick();
        ViewPager2 pages = footer.findViewById(R.id.viewPager);
        pages.setCurrentItem(1, false);
        // Of 7 orders, 5 are active and 2 filled: 5 / 7 = 71.43% and 2 / 7 = 28.57%.
        waitForTexts("all counts", footer, "All Orders", "5", "2", "71.43%", "28.57%");
        pages.setCurrentItem(2, false);
        // Market 2, Limit 4, Stop 1, Stop limit 0 from the server's total counts
        waitFor("the counts by type", () -> texts(footer).subList(texts(footer).indexOf("Other") + 1, texts(footer).size())
                .equals(Arrays.asList("2", "4", "1", "0", "0")));
    }

    @Test
    public void theOrdersTabSubscribesTheQuotesOfEveryLeg() throws Exception {
        // Two orders on IBM, each with a leg on a security that no other order holds.
        for (String other : new String[]{"VFIAX", "VTSAX"}) {
            // Sent with postOrder because placeOrder builds bodies without legs.
            postOrder("demo", "demo", 1001, "{\"Symbol\":\"IBM\",\"Side\":\"Buy\",\"Type\":\"Limit\",\"Quantity\":1,\"Price\":100,\"Legs\":["
                    + "{\"Symbol\":\"IBM\",\"Side\":\"Buy\",\"Type\":\"Limit\",\"Price\":100},"
                    + "{\"Symbol\":\"" + other + "\",\"Side\":\"Buy\",\"Type\":\"Limit\",\"Price\":10}]}");
        }
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        OrderDataManager orders = (OrderDataManager) DataManager.getInstance().getmOrderData();
        // Polls the order data manager rather than the screen, until the ALL tab holds both orders
        // that have legs.
        waitFor("the orders with legs", () -> orders.get(OrderTab.Type.ALL) != null
                && orders.get(OrderTab.Type.ALL).getOrders().stream().filter(o -> !o.getLegs().isEmpty()).count() == 2);
        Set<String> quoted = new HashSet<>();
        // extractSecurities must include the securities of the legs, so both funds appear even
        // though no order has them as its main symbol.
        for (Security security : orders.extractSecurities(orders.get(OrderTab.Type.ALL).getOrders())) quoted.add(security.getSymbol());
        assertTrue(quoted.containsAll(Arrays.asList("VFIAX", "VTSAX")));
    }

    @Test
    public void orderDetailsShowTheOrderFromItsRow() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        RecyclerView list = fragment(main, OrdersFragment.class).getView().findViewById(R.id.dataList);
        waitFor("the orders", () -> list.getChildCount() > 0);
        // The first row opens its order details, which must show the quantity label, Filled and
        // 150.00.
        list.getChildAt(0).performClick();
        Activity details = next(main, QuoteDetailsActivity.class).get();
        waitForTexts("the order", details.findViewById(R.id.dataList), main.getString(R.string.quantityFieldMobile), "Filled", "150.00");
    }

    @Test
    public void aPushedOrderIdOpensTheOrder() throws Exception {
        // Starts from the login screen rather than signInToMainScreen, so the main screen's
        // ActivityController is kept for newIntent.
        Activity login = launch().get();
        signIn(login, "demo", "demo");
        ActivityController<TabsSwipeActivity> main = (ActivityController<TabsSwipeActivity>) next(login, TabsSwipeActivity.class);
        waitFor("the account", () -> DataManager.getInstance().getmAccountData().getActiveAccount() != null);
        long id = placeOrder("demo", "demo", 1001, "AAPL", "Buy", "Limit", 2, 100);
        // Delivers to the running main screen the intent a push notification carries. The routing
        // flag, order id and account id must open that order's details.
        main.newIntent(new Intent(main.get(), TabsSwipeActivity.class).putExtra("NOTIFICATION_ROUTING", true)
                .putExtra("NOTIFICATION_ORDER_ID", String.valueOf(id)).putExtra("NOTIFICATION_ACCOUNT_ID", "1001"));
        Activity details = next(main.get(), QuoteDetailsActivity.class).get();
        waitForTexts("the order", details.findViewById(R.id.dataList), "Limit", "$100.00", String.valueOf(id));
    }

    /** The symbols of the orders the list shows, in order. */
    static List<String> symbols(RecyclerView list) {
        List<String> symbols = new ArrayList<>();
        // Reads the adapter's data list rather than its views, so rows scrolled out of sight are
        // included.
        for (Order order : ((OrdersLayoutAdapter) list.getAdapter()).getDataList()) symbols.add(order.getSecurity().getSymbol());
        return symbols;
    }

    /** Waits until the view shows all the texts; a failure tells what it shows. */
    static void waitForTexts(String what, View view, String... expected) throws InterruptedException {
        try {
            // On timeout the assertion is thrown again with the view's current texts appended to
            // its message.
            waitFor(what, () -> texts(view).containsAll(Arrays.asList(expected)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown: " + texts(view));
        }
    }

    /** Places an order as another client of the back end would (its own token). */
    static String token(String user) throws Exception {
        // POSTs to /token with the user and the fixed password demo in headers, and returns the
        // Token field of the JSON answer.
        HttpURLConnection token = (HttpURLConnection) new URL(server.getBaseUrl() + "/token").openConnection();
        token.setRequestMethod("POST");
        token.setRequestProperty("Username", user);
        token.setRequestProperty("Password", "demo");
        return JsonParser.parseReader(new InputStreamReader(token.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("Token").getAsString();
    }

    static long placeOrder(String user, String password, int account, String symbol, String side, String type,
                           double quantity, double price) throws Exception {
        // The price goes out as both Price and StopPrice, so one argument serves limit and stop
        // orders; market orders pass 0. %s formats doubles with Double.toString, so 10 is sent as
        // 10.0.
        return postOrder(user, password, account, String.format("{\"Symbol\":\"%s\",\"Side\":\"%s\",\"Type\":\"%s\",\"Quantity\":%s,\"Price\":%s,\"StopPrice\":%s}",
                symbol, side, type, quantity, price, price));
    }

    static long postOrder(String user, String password, int account, String body) throws Exception {
        // Gets a token with the given password, POSTs the JSON body to the account's orders, and
        // returns the Id of the new order from the answer.
        HttpURLConnection token = (HttpURLConnection) new URL(server.getBaseUrl() + "/token").openConnection();
        token.setRequestMethod("POST");
        token.setRequestProperty("Username", user);
        token.setRequestProperty("Password", password);
        String bearer = JsonParser.parseReader(new InputStreamReader(token.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("Token").getAsString();
        HttpURLConnection order = (HttpURLConnection) new URL(server.getBaseUrl() + "/v1.0/accounts/" + account + "/orders").openConnection();
        order.setRequestMethod("POST");
        order.setDoOutput(true);
        order.setRequestProperty("Authorization", "Bearer " + bearer);
        order.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = order.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(order.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("Id").getAsLong();
    }

    /** Taps the table where the given cell shows. */
    static void tap(View table, View cell) {
        // The cell's window position minus the table's gives coordinates relative to the table.
        // Adding half the cell's size puts the event at the cell's centre.
        int[] at = new int[2], cellAt = new int[2];
        table.getLocationInWindow(at);
        cell.getLocationInWindow(cellAt);
        float x = cellAt[0] - at[0] + cell.getWidth() / 2f, y = cellAt[1] - at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows 50 ms after the down at the same point, so the pair reads as a tap rather
        // than a move.
        table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static <F extends Fragment> F fragment(TabsSwipeActivity main, Class<F> type) {
        // Returns the first fragment of the requested type. When none is attached it throws an
        // AssertionError naming the type, which fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View find(View view, String text) {
        // Searches depth first and returns the first text view whose whole text equals the string,
        // with hidden views included.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the shown text views under the view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A null view, or one not VISIBLE, gives an empty list, so hidden rows, columns and their
        // subtrees are left out.
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
