package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.fragment.orders.OrdersFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Trading: tickets, order actions, mutual funds and order ideas, from the main screen. */
public class TradingJobsTest extends BackendTest {

    @Test
    public void stockTicketVerifiesAndPlacesAMarketOrderThatFills() throws Exception {
        Activity ticket = openTicket(signInToMainScreen("demo", "demo"), "IBM");
        ((EditText) ticket.findViewById(R.id.quantityField)).setText("7");
        ticket.findViewById(R.id.tradeButton).performClick();
        Dialog verify = waitForDialog(ticket.getString(R.string.placeOrderMobile));
        System.out.println("VERIFY " + texts(verify.getWindow().getDecorView()));
        assertTrue(texts(verify.getWindow().getDecorView()).containsAll(Arrays.asList("Buy", "7 shares", "IBM", "Market")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the popup's buttons wait a second
        verify.findViewById(android.R.id.button1).performClick();
        waitForDialog(ticket.getString(R.string.successfulPlaceMobile)).findViewById(R.id.tradeSubmittedOk).performClick();
        assertTrue(ticket.isFinishing());
        assertEquals("IBM Buy 7 Market Filled", last(server.orders("demo")));
        assertEquals(7, server.position("demo", "IBM"), 0);
    }

    @Test
    public void stockTicketWithoutQuantityShowsTheErrorAndSendsNothing() throws Exception {
        Activity login = launch().get();
        signIn(login, "demo", "demo");
        try { waitFor("x", () -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null); } catch (AssertionError e) {
            System.out.println("LOGIN " + texts(login.getWindow().getDecorView()));
            for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("DIALOG " + d.isShowing() + " " + texts(d.getWindow().getDecorView()));
            for (Thread t : Thread.getAllStackTraces().keySet()) System.out.println("THREAD " + t.getName() + " " + t.getState() + " " + Arrays.toString(t.getStackTrace()).substring(0, Math.min(600, Arrays.toString(t.getStackTrace()).length())));
        }
        Activity ticket = openTicket(signInToMainScreen("demo", "demo"), "TSLA");
        List<String> before = server.orders("demo");
        EditText quantity = ticket.findViewById(R.id.quantityField);
        quantity.setText("");
        ticket.findViewById(R.id.tradeButton).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ticket.getString(R.string.emptyField), String.valueOf(quantity.getError()));
        assertEquals(before, server.orders("demo"));
    }

    @Test
    public void cancelsAnOrderFromItsDetailsAndAllOrdersFromTheOrdersMenu() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        Activity details = openOrder(main, "GOOG");
        System.out.println("DETAILS " + texts(details.getWindow().getDecorView()));
        ((BaseToolbarActivity) details).getToolbar().getMenu().performIdentifierAction(R.id.cancelOrderBtn, 0);
        Dialog confirm = waitForDialog("cancel confirmation");
        System.out.println("CONFIRM " + texts(confirm.getWindow().getDecorView()));
        confirm.findViewById(android.R.id.button1).performClick();
        Dialog done = waitForDialog("order cancelled");
        System.out.println("DONE " + texts(done.getWindow().getDecorView()));
        System.out.println("ORDERS " + server.orders("demo"));
        main.getToolbar().getMenu().performIdentifierAction(R.id.cancelAllBtn, 0);
        Dialog all = waitForDialog("cancel all confirmation");
        System.out.println("ALL " + texts(all.getWindow().getDecorView()));
        all.findViewById(android.R.id.button1).performClick();
        Dialog allDone = waitForDialog("all cancelled");
        System.out.println("ALLDONE " + texts(allDone.getWindow().getDecorView()));
        System.out.println("ORDERS " + server.orders("demo"));
    }

    /** Main screen -> Orders tab -> the first row of the symbol: its details. */
    private static Activity openOrder(TabsSwipeActivity main, String symbol) throws Exception {
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (main.getString(R.string.ordersMobile).equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        View[] row = new View[1];
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f + " " + (f.getView() == null ? null : texts(f.getView())));
        waitFor(symbol + " in the orders list", () -> (row[0] = find(main, OrdersFragment.class, R.id.dataList, symbol)) != null);
        row[0].performClick();
        return next(main, QuoteDetailsActivity.class).get();
    }

    /** The row that shows the text in the list with that id of the fragment of that class. */
    private static View find(TabsSwipeActivity main, Class<?> fragment, int listId, String text) {
        ViewGroup list = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f) && f.getView() != null) list = f.getView().findViewById(listId);
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    /** Main screen -> floating trade button -> symbol search -> the first match: its ticket. */
    private static Activity openTicket(TabsSwipeActivity main, String symbol) throws Exception {
        main.findViewById(R.id.floatingTradeButton).performClick();
        Activity search = next(main, DetailsActivity.class).get();
        TextView field = search.findViewById(R.id.searchView);
        field.setText(symbol);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor("search results", () -> {
            field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            return org.robolectric.Shadows.shadowOf(search).peekNextStartedActivity() != null;
        });
        Activity ticket = next(search, QuoteDetailsActivity.class).get();
        waitFor("ticket defaults", () -> ((TextView) ticket.findViewById(R.id.quantityField)).length() > 0);
        return ticket;
    }

    /** Waits for a dialog on screen that shows the text. */
    private static Dialog waitForDialog(String text) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        try {
            waitFor(text, () -> {
                for (Dialog d : ShadowDialog.getShownDialogs())
                    if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) found[0] = d;
                return found[0] != null;
            });
        } catch (AssertionError e) {
            for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("DIALOG " + d.isShowing() + " " + texts(d.getWindow().getDecorView()));
            throw e;
        }
        return found[0];
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
