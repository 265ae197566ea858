/*
 * Drives the app's Strategies tab and a strategy's signals screen under Robolectric against a
 * BackendServer that is started once for the class. Each test runs with the mainScreens setting
 * put before it and removed after it. A test signs in, selects the tab by its title, and then
 * polls with waitFor while the server starts strategies, sets prices or records a stop. Rows are
 * found by the text they show: texts walks a view tree depth-first, and row picks the first
 * attached child of a list whose texts contain the wanted string.
 */
package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Strategies and their signals, on the Strategies tab the server's mainScreens setting adds. */
public class StrategiesJobsTest extends BackendTest {

    /** Hides BackendTest's: prices move only when a test sets them. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(BackendServer.DEFAULT_HTTP_PORT, 0, 0);
        server.start();
    }

    @Before
    public void showStrategiesTab() {
        // The setting is a JSON list of main screens in order, and it is put before sign-in so
        // that it is in place when signInToMainScreen runs; the @After removal keeps it from
        // carrying into later tests.
        server.appSettings.put("mainScreens", "{\"screens\":[\"Quotes\",\"Strategies\",\"Account\"]}");
    }

    @After
    public void dropStrategiesTab() {
        server.appSettings.remove("mainScreens");
    }

    @Test
    public void strategiesTabListsTheActiveSessionsAndOneStartedMeanwhile() throws Exception {
        // The strategy is started before sign-in, so it is already among the active sessions when
        // the tab first loads its list.
        server.startStrategy("demo", "Momentum", 2);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        RecyclerView list = openStrategiesTab(main);
        // The list fills after the tab opens, so a single check right after opening could see it
        // empty; waitFor keeps polling the lambda.
        waitFor("the running strategy", () -> texts(list).contains("Momentum"));
        assertTrue(texts(row(list, "Momentum")).contains(main.getString(R.string.activeStrategyStatusMobile)));
        // This strategy starts after the tab is already showing, so the wait below passes only if
        // the open list picks up new sessions without the tab being reopened.
        server.startStrategy("demo", "Breakout", 1);
        waitFor("the strategy started meanwhile", () -> texts(list).contains("Breakout"));
    }

    @Test
    public void showsAStrategysSignalsPageByPageWithLiveProfitAndLossAndStopsIt() throws Exception {
        int id = server.startStrategy("demo", "Gap fill", 20);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        RecyclerView strategies = openStrategiesTab(main);
        waitFor("the strategy", () -> texts(strategies).contains("Gap fill"));
        row(strategies, "Gap fill").performClick();
        Activity signals = next(main, DetailsActivity.class).get();
        RecyclerView list = signals.findViewById(R.id.dataList);
        // Position 14 is the last of the first 15 rows; scrolling to it makes the list load the
        // next page, which brings the count to 20.
        waitFor("the first page of signals", () -> list.getAdapter().getItemCount() >= 15);
        list.scrollToPosition(14);
        waitFor("the second page of signals", () -> list.getAdapter().getItemCount() == 20);
        TextView realized = signals.findViewById(R.id.realizedPL), unrealized = signals.findViewById(R.id.unrealizedPl);
        // Until a value arrives the field does not start with "$", so this wait marks the first
        // P/L update.
        waitFor("the P/L", () -> unrealized.getText().toString().startsWith("$"));
        String before = unrealized.getText().toString();
        server.setPrice("AAPL", 189);
        // The unrealized text captured before the price change must change, and the signal rows
        // must show the new price formatted as 189.00.
        waitFor("the P/L to follow the price", () -> !before.equals(unrealized.getText().toString()));
        waitFor("the signal rows to follow the price", () -> texts(list).contains("189.00"));

        server.setPrice("IBM", 200);
        list.scrollToPosition(0);
        // The signal raised by the IBM price change is expected at the top: the count goes from 20
        // to 21, and the first attached child, after scrolling to 0, shows IBM.
        waitFor("the signal the scanner raised", () -> list.getAdapter().getItemCount() == 21 && texts(list.getChildAt(0)).contains("IBM"));

        // Captured just before stopping: once the positions close, the realized field must show
        // this open value and the unrealized field $0.00.
        String open = unrealized.getText().toString();
        ((BaseToolbarActivity) signals).getToolbar().getMenu().performIdentifierAction(R.id.stopStrategyButton, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // server.strategy(id) gives the strategy's status string, so the wait ends only when the
        // server has marked it stopped.
        waitFor("the strategy stopped, its positions closed", () -> server.strategy(id).equals("StatusStopped"));
        String stoppedMessage = signals.getString(R.string.scannerStrategyWasStoppedMobile);
        waitFor("the stopped message", () -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(stoppedMessage));
        assertEquals(Arrays.asList(open, "$0.00"), Arrays.asList(realized.getText().toString(), unrealized.getText().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the signals screen to close", signals::isFinishing);
        waitFor("the stopped strategy to leave the Strategies tab", () -> !texts(strategies).contains("Gap fill"));
    }

    /**
     * Selects every tab whose text equals the Strategies title, with no break. The list is then
     * taken from the parent of emptyStrategiesLabel, which relies on the label and the dataList
     * sharing that parent.
     */
    private static RecyclerView openStrategiesTab(TabsSwipeActivity main) throws Exception {
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (main.getString(R.string.strategiesScannerMobile).equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        waitFor("the strategies screen", () -> main.findViewById(R.id.emptyStrategiesLabel) != null);
        return ((View) main.findViewById(R.id.emptyStrategiesLabel).getParent()).findViewById(R.id.dataList);
    }

    /**
     * Only children that are currently attached are scanned, so a row scrolled off screen is not
     * found; the AssertionError lists every text of the list to show what was there.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * Collects text from every TextView in the subtree, invisible or empty ones included, so a
     * match can come from a hidden view.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
