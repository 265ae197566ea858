package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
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
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import backend.BackendServer;

import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.fragment.position.PositionTotalFooterFragmentScroll;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Positions and orders tabs, from the main screen (a wide screen, so that every column shows). */
@Config(qualifiers = "w1000dp-h700dp-normal-land")
public class PositionsOrdersJobsTest extends BackendTest {

    /** Prices move only when a test moves them, so that figures can be checked. */
    @BeforeClass
    public static void stillPrices() throws Exception {
        server.stop();
        server = new BackendServer(8765, 0, 0);
        server.start();
    }

    @Test
    public void positionsTabShowsLivePositionsWithProfitAndLossAndOpensDetails() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        View table = fragment(main, PositionsFragmentEx.class).getView().findViewById(R.id.dataTable);
        waitFor("the positions", () -> texts(table).containsAll(Arrays.asList("AAPL", "+10", "@ 150.00", "MSFT", "+5")));

        // P/L day (200 - 187.30) * 10 and P/L open (200 - 150) * 10 from the stand-in's formulas
        server.setPrice("AAPL", 200);
        waitFor("the live quote", () -> texts(table).containsAll(Arrays.asList("200.00", "$127.00", "$500.00", "$2,000.00")));

        placeOrder("demo", "demo", 1001, "AAPL", "Buy", 5);
        waitFor("the pushed position", () -> texts(table).containsAll(Arrays.asList("+15", "@ 166.67")));

        tap(table, find(table, "AAPL"));
        Activity details = next(main, QuoteDetailsActivity.class).get();
        waitFor("the details", () -> texts(details.findViewById(R.id.dataList)).containsAll(Arrays.asList(
                main.getString(R.string.quantityFieldMobile), "+15", main.getString(R.string.plOpenMobile))));
    }

    @Test
    public void positionsFooterTotalsAndColumnEditorKeepsTheColumns() throws Exception {
        server.setPrice("AAPL", 200);
        server.setPrice("MSFT", 400);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        View table = fragment(main, PositionsFragmentEx.class).getView().findViewById(R.id.dataTable);
        View footer = fragment(main, PositionTotalFooterFragmentScroll.class).getView();
        waitFor("the totals", () -> texts(footer).containsAll(Arrays.asList("$600.00", "$4,000.00", "$96,600.00", "$100,600.00")));
        System.out.println("FOOTER " + texts(footer));

        main.getToolbar().getMenu().performIdentifierAction(R.id.editQuotesBtn, 0);
        Activity editor = next(main, DetailsActivity.class).get();
        RecyclerView columns = editor.findViewById(R.id.dataList);
        ((CheckBox) find(columns, main.getString(R.string.changePercentMobile))).setChecked(false);
        editor.finish();
        Shadows.shadowOf(main).receiveResult(Shadows.shadowOf(main).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());
        waitFor("the table without the column", () -> !texts(table).contains(main.getString(R.string.changePercentMobile)));
        assertTrue(texts(table).contains(main.getString(R.string.plOpenMobile)));

        // the main screen built again shows the columns as kept
        TabsSwipeActivity again = Robolectric.buildActivity(TabsSwipeActivity.class, main.getIntent()).setup().get();
        View tableAgain = fragment(again, PositionsFragmentEx.class).getView().findViewById(R.id.dataTable);
        waitFor("the positions", () -> texts(tableAgain).contains("AAPL"));
        assertTrue(!texts(tableAgain).contains(main.getString(R.string.changePercentMobile)));
    }

    @Test
    public void closingAPositionOpensTheOppositeSideTicket() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        View table = fragment(main, PositionsFragmentEx.class).getView().findViewById(R.id.dataTable);
        waitFor("the positions", () -> texts(table).contains("AAPL"));
        String quantity = texts(table).get(texts(table).indexOf("AAPL") + 1).replace("+", "");
        tap(table, find(table, "AAPL"));
        QuoteDetailsActivity details = (QuoteDetailsActivity) next(main, QuoteDetailsActivity.class).get();
        waitFor("the menu", () -> details.getToolbar().getMenu().findItem(R.id.StockInfoTradeButton) != null);
        details.getToolbar().getMenu().performIdentifierAction(R.id.StockInfoTradeButton, 0);
        Activity ticket = next(details, QuoteDetailsActivity.class).get();
        waitFor("the ticket", () -> ticket.findViewById(R.id.quantityField) != null);
        assertTrue(((RadioButton) ticket.findViewById(R.id.sellOrderBtn)).isChecked());
        assertEquals(quantity, ((TextView) ticket.findViewById(R.id.quantityField)).getText().toString());
    }

    /** Places an order as another client of the back end would (its own token). */
    static void placeOrder(String user, String password, int account, String symbol, String side, double quantity) throws Exception {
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
            out.write(String.format("{\"Symbol\":\"%s\",\"Side\":\"%s\",\"Type\":\"Market\",\"Quantity\":%s}", symbol, side, quantity)
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, order.getResponseCode());
    }

    /** Taps the table where the given cell shows. */
    static void tap(View table, View cell) {
        int[] at = new int[2], cellAt = new int[2];
        table.getLocationInWindow(at);
        cell.getLocationInWindow(cellAt);
        float x = cellAt[0] - at[0] + cell.getWidth() / 2f, y = cellAt[1] - at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static <F extends Fragment> F fragment(TabsSwipeActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View find(View view, String text) {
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
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
