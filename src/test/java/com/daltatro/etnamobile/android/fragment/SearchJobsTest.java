/*
 * Robolectric tests that sign in to the backend test server, open the symbol search screen from
 * the trade button or from the Alerts tab, and check what picking a result starts. type fills the
 * search box and runs the main looper past the search delay. pickFirst waits for the drop-down,
 * checks its first entry and completes it. It then takes the activity start that the pick queued
 * and checks that it opens QuoteDetailsActivity with that Security. Each test then checks which
 * fragment class the intent names.
 */
package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.fragment.alert.CreatePriceAlertFragment;
import com.daltatro.etnamobile.android.fragment.trade.TradeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** Symbol search from the trade button and from the Alerts tab. */
public class SearchJobsTest extends BackendTest {

    /** Types a mask into the search box and lets its 500 ms timer send the search. */
    static void type(AutoCompleteTextView box, String mask) {
        box.requestFocus();
        box.setText(mask);
        // Running the looper for 600 ms clears the 500 ms delay with 100 ms to spare, so the
        // search has been sent on return.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** Searches, picks the first result from the drop-down and returns what the pick starts. */
    static Intent pickFirst(Activity search, String mask, String symbol) throws Exception {
        AutoCompleteTextView box = search.findViewById(R.id.searchView);
        type(box, mask);
        // Results come back from the server later, so this waits until the popup is up and has at
        // least one entry.
        waitFor("results", () -> box.isPopupShowing() && box.getAdapter().getCount() > 0);
        assertEquals(symbol, ((Security) box.getAdapter().getItem(0)).getName());
        box.setListSelection(0);
        // Committing list position 0 acts as a tap on the first result, which is what starts the
        // next activity.
        box.performCompletion();
        // Takes the oldest activity start that the shadow has recorded and not yet handed out.
        Intent picked = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(QuoteDetailsActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals(symbol, ((Security) picked.getSerializableExtra("selectedSecurity")).getName());
        return picked;
    }

    @Test
    public void searchFromTheTradeButtonOpensTheTicketOfThePickedSymbolAndNoMatchShowsNothing() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        main.findViewById(R.id.floatingTradeButton).performClick();
        Activity search = next(main, DetailsActivity.class).get();
        AutoCompleteTextView box = search.findViewById(R.id.searchView);
        type(box, "MS");
        // "MS" first proves the box gets results at all.
        waitFor("results", () -> box.getAdapter().getCount() > 0);
        type(box, "MSZZ");
        // "MSZZ" then proves the adapter empties on a mask with no match, rather than keeping the
        // earlier results.
        waitFor("no results", () -> box.getAdapter().getCount() == 0);

        // "MSF" narrows the results enough that MSFT must come first.
        Intent picked = pickFirst(search, "MSF", "MSFT");
        assertEquals(TradeFragment.class, picked.getSerializableExtra("fragmentClassData"));
    }

    @Test
    public void searchFromTheAlertsTabOpensANewAlertForThePickedSymbol() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        // Index 3 is the fourth tab, the Alerts one per the class comment.
        tabs.getTabAt(3).select();
        // Lets the tab switch settle so the toolbar's add action belongs to the Alerts tab.
        ShadowLooper.idleMainLooper();
        main.getToolbar().getMenu().performIdentifierAction(R.id.addBtn, 0);
        Activity search = next(main, DetailsActivity.class).get();

        Intent picked = pickFirst(search, "IB", "IBM");
        assertEquals(CreatePriceAlertFragment.class, picked.getSerializableExtra("fragmentClassData"));
    }
}
