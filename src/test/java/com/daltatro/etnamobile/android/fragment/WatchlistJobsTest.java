package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.fragment.watchlist.QuotesFragmentEx;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Watchlists and live quotes on the Quotes tab. */
public class WatchlistJobsTest extends BackendTest {

    /** Hides BackendTest's: prices move only when a test sets them. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(BackendServer.DEFAULT_HTTP_PORT, 0, 0);
        server.start();
    }

    /** The texts of the shown views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    static View quotes(TabsSwipeActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof QuotesFragmentEx) return f.getView();
        throw new AssertionError("no Quotes tab");
    }

    /** Signs in and waits for the Quotes tab to show the default watchlist. */
    static TabsSwipeActivity quotesTab() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        waitFor("watchlist rows", () -> texts(quotes(main)).contains("AAPL"));
        return main;
    }

    static void menu(Activity activity, int id) {
        ((BaseToolbarActivity) activity).getToolbar().getMenu().performIdentifierAction(id, 0);
    }

    /** Types a name into the watchlist name dialog and presses OK. */
    static void nameDialog(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.WatchlistNameTextbox);
        input.setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void quotesTabShowsTheWatchlistWithLiveQuotesInTilesAndTable() throws Exception {
        TabsSwipeActivity main = quotesTab();
        server.setPrice("AAPL", 250.25);
        waitFor("pushed price", () -> texts(quotes(main)).contains("250.25"));

        menu(main, R.id.quotesTableViewBtn);
        View table = quotes(main).findViewById(R.id.dataTable);
        waitFor("table rows", () -> texts(table).containsAll(Arrays.asList("AAPL", "MSFT", "GOOG", "250.25")));
        assertEquals(View.GONE, quotes(main).findViewById(R.id.dataListSection).getVisibility());
    }

    @Test
    public void createsRenamesSwitchesToAndDeletesAWatchlist() throws Exception {
        TabsSwipeActivity main = quotesTab();
        menu(main, R.id.WatchlistButton);
        Activity selector = next(main, DetailsActivity.class).get();
        RecyclerView lists = selector.findViewById(R.id.dataList);
        waitFor("watchlists", () -> texts(lists).containsAll(Arrays.asList("Default", "Popular")));
        assertFalse(row(lists, "Popular").findViewById(R.id.deleteWatchlistButton).isEnabled());

        selector.findViewById(R.id.AddWatchlistButton).performClick();
        nameDialog("  ");
        selector.findViewById(R.id.AddWatchlistButton).performClick();
        nameDialog("Tech");
        waitFor("new watchlist", () -> texts(lists).contains("Tech"));
        row(lists, "Tech").findViewById(R.id.renameWatchlistButton).performClick();
        nameDialog("Growth");
        waitFor("renamed watchlist", () -> texts(lists).contains("Growth"));
        assertEquals(3, texts(lists).stream().filter(t -> t.matches("Default|Popular|Growth")).count());

        row(lists, "Growth").performClick();
        Intent request = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(selector).getResultIntent());
        waitFor("empty watchlist", () -> texts(quotes(main)).contains(main.getString(R.string.wlEmptyMessage)));
        assertEquals("GROWTH", main.getToolbar().getTitle().toString());

        menu(main, R.id.WatchlistButton);
        Activity selector2 = next(main, DetailsActivity.class).get();
        RecyclerView lists2 = selector2.findViewById(R.id.dataList);
        waitFor("watchlists", () -> texts(lists2).contains("Growth"));
        row(lists2, "Growth").findViewById(R.id.deleteWatchlistButton).performClick();
        waitFor("deleted watchlist", () -> !texts(lists2).contains("Growth"));
    }
}
