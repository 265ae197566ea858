package com.daltatro.etnamobile.android.activity;

import android.content.Intent;
import android.util.LongSparseArray;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.fragment.trade.TradeFragment;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** Security details: opened from the main screen for a security of the current watchlist. */
public class SecurityDetailsJobsTest extends BackendTest {

    /**
     * Signs in and, once the watchlist has arrived, hands its first security to the main screen
     * in a "selectedSecurity" intent, which opens the security details.
     */
    private static SecurityDetailsActivity openFirstQuote() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        LongSparseArray<WatchListSecurity> index = DataManager.getInstance().getmWatchlistData().getSecurityIndex();
        waitFor("watchlist", () -> index.size() > 0);
        main.onNewIntent(new Intent().putExtra("selectedSecurity", index.valueAt(0)));
        return (SecurityDetailsActivity) next(main, SecurityDetailsActivity.class).get();
    }

    @Test
    public void detailsShowTheLiveQuoteHeaderTheConfiguredTabsAndOpenTheTradeTicket() throws Exception {
        SecurityDetailsActivity details = openFirstQuote();
        assertEquals("AAPL", ((TextView) details.findViewById(R.id.securityName)).getText().toString());
        TextView last = details.findViewById(R.id.lastValue);
        waitFor("quote header", () -> last.getText().length() > 0);
        TabLayout tabs = details.findViewById(R.id.sliding_tabs);
        String[] titles = {details.getString(R.string.chartMobile), details.getString(R.string.newsMobile),
                details.getString(R.string.optionsMobile), details.getString(R.string.marketDepthMobile),
                "Financials", "Technical Analysis"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        Toolbar toolbar = details.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.StockInfoTradeButton, 0);
        Intent ticket = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(QuoteDetailsActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals(TradeFragment.class, ticket.getSerializableExtra("fragmentClassData"));
    }
}
