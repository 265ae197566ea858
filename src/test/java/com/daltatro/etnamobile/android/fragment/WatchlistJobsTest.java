/*
 * Drives the Quotes tab end to end against a backend server started before each test and stopped
 * after it, in place of the one shared class-level server of BackendTest. Tests sign in through
 * quotesTab, read the screen by flattening the visible texts with texts, and find rows, headers
 * and fragments by those texts. After each step they poll with waitFor until the screen shows what
 * the server pushed or the user did. Activities started for a result are answered by hand: trigger
 * the menu item, take the started intent, then deliver a result. otherDevice calls the same
 * server's HTTP API to make changes that must reach the app over its streams.
 */
package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.QuoteScreenEditorActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.fragment.watchlist.QuoteColumnEditorFragment;
import com.daltatro.etnamobile.android.fragment.watchlist.QuotesFragmentEx;
import com.daltatro.etnamobile.android.fragment.watchlist.WatchListEditorFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Watchlists and live quotes on the Quotes tab, on a screen tall enough for every row. */
@Config(qualifiers = "h1400dp")
public class WatchlistJobsTest extends BackendTest {

    /** Hides BackendTest's: each test has a stand-in of its own. */
    @BeforeClass
    public static void startServer() {
    }

    /** Hides BackendTest's. */
    @AfterClass
    public static void stopServer() {
    }

    /** A stand-in whose watchlists are as at its start and whose prices move only when a test sets them. */
    @Before
    public void startOwnServer() throws Exception {
        // A fresh server per test keeps one test's watchlist edits, such as created, renamed or
        // removed symbols, out of the next. server is the field that the static helpers here also
        // use, so it must be set before any of them run.
        server = new BackendServer(BackendServer.DEFAULT_HTTP_PORT, 0, 0);
        server.start();
    }

    @After
    public void stopOwnServer() {
        // Every test binds the same default port, so this server must stop before the next test's
        // setup starts another.
        server.stop();
    }

    /** The texts of the shown views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // A hidden view adds nothing, and neither do its children, so a row that is gone can't
        // satisfy a waitFor check. Only root's own visibility is tested, not its ancestors'.
        if (root.getVisibility() != View.VISIBLE) return out;
        // Buttons and edit boxes are TextViews too, so their texts are collected, including what
        // was typed into the search box.
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        // Depth first, with children in index order, so a parent's own text comes before its
        // children's texts.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /**
     * Looked up again on every call, so a recreated fragment is still found. A missing tab fails
     * the test at once instead of returning null.
     */
    static View quotes(TabsSwipeActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof QuotesFragmentEx) return f.getView();
        throw new AssertionError("no Quotes tab");
    }

    /** Signs in and waits for the Quotes tab to show the default watchlist. */
    static TabsSwipeActivity quotesTab() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        // AAPL is one of the default watchlist's symbols, so seeing it means the list has loaded.
        waitFor("watchlist rows", () -> texts(quotes(main)).contains("AAPL"));
        return main;
    }

    /** The Quotes tab, with GOOG, AAPL and MSFT held at 100, 200 and 300. */
    private static TabsSwipeActivity quotesTabWithStillPrices() throws Exception {
        TabsSwipeActivity main = quotesTab();
        // Fixed prices make sorting deterministic. Ascending by last gives GOOG 100, AAPL 200,
        // MSFT 300, and descending gives the reverse. The prices are set only after sign-in, once
        // the tab exists.
        server.setPrice("GOOG", 100);
        server.setPrice("AAPL", 200);
        server.setPrice("MSFT", 300);
        return main;
    }

    /**
     * Runs the toolbar item's handler directly, without opening the overflow menu. The activity
     * must be a BaseToolbarActivity, or the cast throws.
     */
    static void menu(Activity activity, int id) {
        ((BaseToolbarActivity) activity).getToolbar().getMenu().performIdentifierAction(id, 0);
    }

    /** Types a name into the watchlist name dialog and presses OK. */
    static void nameDialog(String name) {
        // Takes the most recently shown dialog, so this must run right after the click that opens
        // the name dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.WatchlistNameTextbox);
        input.setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Searches only the children the RecyclerView has attached, so an off-screen row can't be
     * found. The h1400dp qualifier keeps every row on screen.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void quotesTabShowsTheWatchlistWithLiveQuotesInTilesAndTable() throws Exception {
        TabsSwipeActivity main = quotesTab();
        // 250.25 is held by no other row, so its appearance proves that the push arrived.
        server.setPrice("AAPL", 250.25);
        waitFor("pushed price", () -> texts(quotes(main)).contains("250.25"));
        RecyclerView tiles = quotes(main).findViewById(R.id.dataList);
        // The demo account holds AAPL and has a resting GOOG order: the rows are flagged.
        waitFor("position and order flags", () -> row(tiles, "AAPL").findViewById(R.id.positionMarker).isShown()
                && row(tiles, "GOOG").findViewById(R.id.orderMarker).isShown());
        // Each marker is checked for exclusivity: a position shows no order marker, and an order
        // shows no position marker.
        assertFalse(row(tiles, "AAPL").findViewById(R.id.orderMarker).isShown());
        assertFalse(row(tiles, "GOOG").findViewById(R.id.positionMarker).isShown());

        menu(main, R.id.quotesTableViewBtn);
        View table = quotes(main).findViewById(R.id.dataTable);
        waitFor("table rows", () -> texts(table).containsAll(Arrays.asList("AAPL", "MSFT", "GOOG", "250.25")));
        // Once the table shows, the tile section is gone.
        assertEquals(View.GONE, quotes(main).findViewById(R.id.dataListSection).getVisibility());
    }

    @Test
    public void createsRenamesSwitchesToAndDeletesAWatchlist() throws Exception {
        TabsSwipeActivity main = quotesTab();
        menu(main, R.id.WatchlistButton);
        Activity selector = next(main, DetailsActivity.class).get();
        RecyclerView lists = selector.findViewById(R.id.dataList);
        waitFor("watchlists", () -> texts(lists).containsAll(Arrays.asList("Default", "Popular")));
        // The Popular list starts with its delete button disabled.
        assertFalse(row(lists, "Popular").findViewById(R.id.deleteWatchlistButton).isEnabled());

        selector.findViewById(R.id.AddWatchlistButton).performClick();
        // A whitespace-only name is submitted, and the next add must still open a name dialog.
        nameDialog("  ");
        selector.findViewById(R.id.AddWatchlistButton).performClick();
        nameDialog("Tech");
        waitFor("new watchlist", () -> texts(lists).contains("Tech"));
        row(lists, "Tech").findViewById(R.id.renameWatchlistButton).performClick();
        nameDialog("Growth");
        waitFor("renamed watchlist", () -> texts(lists).contains("Growth"));
        // Exactly three texts match these names, so the rename left no second entry for the same
        // list.
        assertEquals(3, texts(lists).stream().filter(t -> t.matches("Default|Popular|Growth")).count());

        row(lists, "Growth").performClick();
        // The selector was started for a result. Its result intent is taken from the selector and
        // delivered to main by hand.
        Intent request = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(selector).getResultIntent());
        // A newly made list holds no symbols, so the empty message shows.
        waitFor("empty watchlist", () -> texts(quotes(main)).contains(main.getString(R.string.wlEmptyMessage)));
        // The toolbar title is the list name in upper case.
        assertEquals("GROWTH", main.getToolbar().getTitle().toString());

        menu(main, R.id.WatchlistButton);
        // A new selector instance, since the first one returned its result.
        Activity selector2 = next(main, DetailsActivity.class).get();
        RecyclerView lists2 = selector2.findViewById(R.id.dataList);
        waitFor("watchlists", () -> texts(lists2).contains("Growth"));
        row(lists2, "Growth").findViewById(R.id.deleteWatchlistButton).performClick();
        waitFor("deleted watchlist", () -> !texts(lists2).contains("Growth"));
    }

    /** The symbols of the default watchlist in the order the rows show them. */
    static List<String> symbols(View view) {
        List<String> out = new ArrayList<>();
        // Keeps only the three default symbols, in layout order. Prices and other symbols, such as
        // IBM or an option's name, are dropped, so an option tile gives an empty list.
        for (String t : texts(view)) if (Arrays.asList("AAPL", "GOOG", "MSFT").contains(t)) out.add(t);
        return out;
    }

    /** The search result row of a symbol, as the drop-down shows it. */
    static View searchRow(AutoCompleteTextView box, String symbol) {
        for (int i = 0; i < box.getAdapter().getCount(); i++) {
            // Each result row is built from the adapter with no view to reuse, so this works
            // without the drop-down popup being laid out.
            View row = box.getAdapter().getView(i, null, (ViewGroup) box.getParent());
            if (texts(row).contains(symbol)) return row;
        }
        throw new AssertionError("no result " + symbol);
    }

    /** A finger swipe to the right across a row of the list. */
    static void swipe(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        // Starts 5 px inside the row's left edge, at its vertical middle.
        float x = row.getLeft() + 5, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each a tenth of the list width further right. With a width of
        // 1000, x goes x+100, x+200, and so on up to x+1000.
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * list.getWidth() / 10f, y, 0));
        // The finger lifts a full list width right of where it went down.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + list.getWidth(), y, 0));
        // Advances the main looper's clock by one second and runs what falls due, so the swipe's
        // animation and removal run before the test goes on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void addsASymbolFromTheSearchResultsAndRemovesItBySwipingItsTile() throws Exception {
        TabsSwipeActivity main = quotesTab();
        AutoCompleteTextView box = quotes(main).findViewById(R.id.searchView);
        SearchJobsTest.type(box, "A");
        waitFor("results", () -> box.getAdapter().getCount() > 0);
        // AAPL is already in the watchlist, so its add button is disabled.
        assertFalse(searchRow(box, "AAPL").findViewById(R.id.actionAddToWL).isEnabled());
        SearchJobsTest.type(box, "IB");
        // Only one result matches "IB", which shows that the adapter was refiltered for the new
        // text.
        waitFor("results", () -> box.getAdapter().getCount() == 1);
        searchRow(box, "IBM").findViewById(R.id.actionAddToWL).performClick();
        RecyclerView tiles = quotes(main).findViewById(R.id.dataList);
        waitFor("added tile", () -> texts(tiles).contains("IBM"));

        swipe(tiles, row(tiles, "IBM"));
        waitFor("removed tile", () -> !texts(tiles).contains("IBM"));
        // The saved list is checked in the selector, not only on the tiles, to prove the removal
        // reached the server's watchlist.
        menu(main, R.id.WatchlistButton);
        RecyclerView lists = next(main, DetailsActivity.class).get().findViewById(R.id.dataList);
        waitFor("watchlists", () -> texts(lists).contains("Default"));
        assertFalse(texts(row(lists, "Default")).toString().contains("IBM"));
    }

    @Test
    public void sortsTilesAndTableByAColumnBothWays() throws Exception {
        TabsSwipeActivity main = quotesTabWithStillPrices();
        View quotes = quotes(main);
        // Waits for the held prices so that sorting works on known values.
        waitFor("prices", () -> texts(quotes).containsAll(Arrays.asList("100.00", "200.00", "300.00")));
        // Unsorted, the rows keep the watchlist's own order.
        assertEquals(Arrays.asList("AAPL", "GOOG", "MSFT"), symbols(quotes));
        ((ViewGroup) quotes.findViewById(R.id.sortLastBtn)).getChildAt(0).performClick();
        // The first click sorts ascending by last. The second reverses it.
        waitFor("sorted by last", () -> symbols(quotes).equals(Arrays.asList("GOOG", "AAPL", "MSFT")));
        ((ViewGroup) quotes.findViewById(R.id.sortLastBtn)).getChildAt(0).performClick();
        waitFor("sorted by last, down", () -> symbols(quotes).equals(Arrays.asList("MSFT", "AAPL", "GOOG")));

        menu(main, R.id.quotesTableViewBtn);
        ViewGroup table = quotes.findViewById(R.id.dataTable);
        waitFor("table", () -> symbols(table).size() == 3);
        // The column is found by its title string in the header row.
        header(table, main.getString(R.string.lastMobile)).performClick();
        waitFor("table sorted by last", () -> symbols(table).equals(Arrays.asList("GOOG", "AAPL", "MSFT")));
        header(table, main.getString(R.string.lastMobile)).performClick();
        waitFor("table sorted by last, down", () -> symbols(table).equals(Arrays.asList("MSFT", "AAPL", "GOOG")));
    }

    @Test
    public void theTableStillSortsAfterTheQuoteScreenEditorIsLeftWithoutSaving() throws Exception {
        TabsSwipeActivity main = quotesTabWithStillPrices();
        menu(main, R.id.quotesTableViewBtn);
        ViewGroup table = quotes(main).findViewById(R.id.dataTable);
        waitFor("table", () -> symbols(table).size() == 3 && texts(table).containsAll(Arrays.asList("100.00", "200.00", "300.00")));

        menu(main, R.id.editQuotesBtn);
        Intent request = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        // A cancel with no data, as when the editor is left without saving. The editor activity
        // itself is never built.
        Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        waitFor("table", () -> symbols(table).size() == 3);
        // A sort after the cancel must still reorder the rows: GOOG, AAPL, MSFT.
        header(table, main.getString(R.string.lastMobile)).performClick();
        waitFor("table sorted by last", () -> symbols(table).equals(Arrays.asList("GOOG", "AAPL", "MSFT")));
    }

    /** The header cell of a table column. */
    static View header(ViewGroup table, String title) {
        // Only children whose top is 0 belong to the header row, so a body cell with the same text
        // is never returned.
        for (int i = 0; i < table.getChildCount(); i++)
            if (table.getChildAt(i).getTop() == 0 && texts(table.getChildAt(i)).contains(title)) return table.getChildAt(i);
        throw new AssertionError("no header " + title);
    }

    static View fragmentView(Activity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of the given type, or fails.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Another device of the same user: takes a Web API token and sends one request. */
    static JsonElement otherDevice(String method, String path) throws Exception {
        // A POST to /token with the credentials sent as headers. setDoOutput plus closing the
        // empty output stream sends the request with no body.
        HttpURLConnection token = (HttpURLConnection) new URL(server.getBaseUrl() + "/token").openConnection();
        token.setRequestMethod("POST");
        token.setRequestProperty("Username", "demo");
        token.setRequestProperty("Password", "demo");
        token.setDoOutput(true);
        token.getOutputStream().close();
        // The reply is a JSON object whose Token field is the bearer token for the next call.
        String bearer = JsonParser.parseReader(new InputStreamReader(token.getInputStream())).getAsJsonObject().get("Token").getAsString();
        // path is relative to /v1.0/. A reply with an error status makes getInputStream throw,
        // which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/v1.0/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + bearer);
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream()));
    }

    @Test
    public void changesFromAnotherDeviceArriveOnTheStreamsAndAnUnknownOptionIsLookedUpAndChartedByItsUnderlying() throws Exception {
        TabsSwipeActivity main = quotesTab();
        // The Id of the first watchlist the API lists, which the rename below expects to be the
        // one on screen.
        long id = otherDevice("GET", "users/1/watchlists").getAsJsonArray().get(0).getAsJsonObject().get("Id").getAsLong();
        otherDevice("PUT", "users/1/watchlists/" + id + "?name=Mine");
        // The title changes to MINE without the app asking, so the rename arrived over the stream.
        waitFor("renamed watchlist", () -> "MINE".equals(main.getToolbar().getTitle().toString()));

        // The first option of AAPL's first expiration in the chain.
        JsonObject contract = otherDevice("GET", "equities/AAPL/options/chain").getAsJsonObject().getAsJsonArray("Expirations")
                .get(0).getAsJsonObject().getAsJsonArray("Options").get(0).getAsJsonObject();
        otherDevice("PUT", "users/1/watchlists/" + id + "/securities/" + contract.get("Id").getAsLong());
        RecyclerView tiles = quotes(main).findViewById(R.id.dataList);
        // Four tiles: the three default symbols plus the added option.
        waitFor("option tile", () -> tiles.getChildCount() == 4);
        View optionTile = null;
        // The option's tile is the one showing none of the three default symbols.
        for (int i = 0; i < tiles.getChildCount(); i++) if (symbols(tiles.getChildAt(i)).isEmpty()) optionTile = tiles.getChildAt(i);
        // Copied to an effectively final local so the lambda below can use it.
        View option = optionTile;
        waitFor("day charts", () -> row(tiles, "AAPL").findViewById(R.id.chart).getVisibility() == View.VISIBLE
                && option.findViewById(R.id.chart).getVisibility() == View.VISIBLE);
        // The option tile's no-data view is hidden once its chart shows.
        assertEquals(View.INVISIBLE, option.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void theFooterBannerShowsWhatTheQuoteScreenBannerTypeSets() throws Exception {
        // With this setting at 3, the banner must read QUOTES. It is removed in finally so it
        // doesn't outlive the test, even on failure.
        server.appSettings.put("quoteScreenBannerType", 3);
        try {
            TabsSwipeActivity main = quotesTab();
            TextView banner = main.findViewById(R.id.delayField);
            waitFor("streamer banner", () -> banner.getVisibility() == View.VISIBLE && "QUOTES".contentEquals(banner.getText()));
        } finally {
            server.appSettings.remove("quoteScreenBannerType");
        }
    }

    @Test
    public void editsTheSymbolsAndTheColumnsInTheQuoteScreenEditor() throws Exception {
        TabsSwipeActivity main = quotesTab();
        menu(main, R.id.quotesTableViewBtn);
        ViewGroup table = quotes(main).findViewById(R.id.dataTable);
        String change = main.getString(R.string.changePercentMobile);
        waitFor("table", () -> symbols(table).size() == 3 && texts(table).contains(change));

        menu(main, R.id.editQuotesBtn);
        Intent request = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        // Starting an activity for a result doesn't create it, so the editor is built from main's
        // request intent.
        Activity editor = Robolectric.buildActivity(QuoteScreenEditorActivity.class, request).setup().get();
        RecyclerView symbolRows = fragmentView(editor, WatchListEditorFragment.class).findViewById(R.id.dataList);
        RecyclerView columns = fragmentView(editor, QuoteColumnEditorFragment.class).findViewById(R.id.dataList);
        waitFor("editor rows", () -> texts(symbolRows).contains("GOOG") && texts(columns).contains(change));
        // Removes GOOG and unticks the change-percent column.
        row(symbolRows, "GOOG").findViewById(R.id.deleteSymbolButton).performClick();
        row(columns, change).findViewById(R.id.columnCheck).performClick();
        // After finish, the editor's result code and intent are read and handed back to main.
        editor.finish();

        Shadows.shadowOf(main).receiveResult(request, Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());
        waitFor("edited table", () -> symbols(table).equals(Arrays.asList("AAPL", "MSFT")) && !texts(table).contains(change));
        // The empty-value placeholder leaves once quotes arrive for the remaining rows after the
        // edit.
        waitFor("the rows' quotes", () -> !texts(table).contains(main.getString(R.string.nullPrettyValue)));

        // Opened again, the program shows the columns as the device kept them.
        TabsSwipeActivity reopened = (TabsSwipeActivity) next(launch().get(), TabsSwipeActivity.class).get();
        ViewGroup kept = quotes(reopened).findViewById(R.id.dataTable);
        // After a fresh launch, the edited symbols and the hidden column are what the device kept.
        waitFor("reopened table", () -> symbols(kept).equals(Arrays.asList("AAPL", "MSFT")));
        assertFalse(texts(kept).contains(change));
    }
}
