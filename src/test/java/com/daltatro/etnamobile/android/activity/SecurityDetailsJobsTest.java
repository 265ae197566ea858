/*
 * Drives the security details screen end to end against the BackendServer. Each test signs in and
 * reaches the screen by tapping a watchlist tile or picking a search result, then works one area:
 * header and tabs, chart, news, option chain, market depth or the web tabs. openFirstQuote and
 * quotesTab reach the watchlist, showTab selects a tab by title and returns its page's view, and
 * pick taps a row of the latest dialog. Data arrive on the app's own threads, so each check that
 * depends on them goes through waitFor, which idles the main looper between polls.
 */
package com.daltatro.etnamobile.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.NewsViewHolderAdapter;
import com.daltatro.etnamobile.android.adapters.OptionChainLayoutAdapter;
import com.daltatro.etnamobile.android.entities.Option;
import com.daltatro.etnamobile.android.entities.enums.ChartInterval;
import com.daltatro.etnamobile.android.entities.enums.ChartPeriod;
import com.daltatro.etnamobile.android.entities.enums.OptionType;
import com.daltatro.etnamobile.android.fragment.trade.MutualFundTradeFragment;
import com.daltatro.etnamobile.android.fragment.trade.TradeFragment;
import com.daltatro.etnamobile.android.fragment.watchlist.QuotesFragmentEx;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.solnera.StockChartView;
import org.solnera.core.Area;
import org.solnera.core.StockViewType;
import org.solnera.series.BarSeries;
import org.solnera.series.StockSeries;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Security details: opened by tapping a quote of the watchlist on the main screen, on a
 * phone of today's height (Robolectric's default screen leaves the tabs no room below the quote
 * header).
 */
@Config(qualifiers = "w360dp-h760dp")
public class SecurityDetailsJobsTest extends BackendTest {

    /** Signs in and taps the first quote of the watchlist, as a user does. */
    private static SecurityDetailsActivity openFirstQuote() throws Exception {
        // Delegates to the overload, which needs the main screen, and casts the started
        // controller's activity.
        return (SecurityDetailsActivity) openFirstQuote(signInToMainScreen("demo", "demo")).get();
    }

    /** Taps the first quote of the watchlist on the Quotes tab. */
    private static ActivityController<? extends Activity> openFirstQuote(TabsSwipeActivity main) throws Exception {
        // The Quotes fragment is found by its type among the main screen's fragments, not by its
        // tab position.
        RecyclerView tiles = quotesTab(main).findViewById(R.id.dataList);
        // The watchlist fills only after the server answers, so the tile to tap appears only after
        // this wait.
        waitFor("watchlist", () -> tiles.getChildCount() > 0);
        tiles.getChildAt(0).performClick();
        return next(main, SecurityDetailsActivity.class);
    }

    private static View quotesTab(TabsSwipeActivity main) {
        // get() throws if the main screen holds no QuotesFragmentEx, which fails the test at this
        // point.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QuotesFragmentEx).findFirst().get().getView();
    }

    @Test
    public void detailsShowTheLiveQuoteHeaderTheConfiguredTabsAndOpenTheTradeTicket() throws Exception {
        SecurityDetailsActivity details = openFirstQuote();
        // The first tile of the demo account's watchlist.
        assertEquals("AAPL", ((TextView) details.findViewById(R.id.securityName)).getText().toString());
        TextView last = details.findViewById(R.id.lastValue);
        waitFor("quote header", () -> last.getText().length() > 0);
        // Runs two seconds of the looper's clock so that a delayed progress dialog would have
        // appeared by now. Any dialog still showing with a progressBarText view fails the check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);   // no "Loading…" turns up later over the screen
        for (Dialog d : ShadowDialog.getShownDialogs())
            assertFalse(d.isShowing() && d.findViewById(R.id.progressBarText) != null);
        TabLayout tabs = details.findViewById(R.id.sliding_tabs);
        // Four titles come from string resources; the two web tabs are matched by their literal
        // titles. Both the count and the order must match.
        String[] titles = {details.getString(R.string.chartMobile), details.getString(R.string.newsMobile),
                details.getString(R.string.optionsMobile), details.getString(R.string.marketDepthMobile),
                "Financials", "Technical Analysis"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        Toolbar toolbar = details.findViewById(R.id.toolbar);
        // The Trade item's intent is read without a wait, so it must be recorded by the time
        // performIdentifierAction returns. The ticket is told which fragment to show through the
        // fragmentClassData extra.
        toolbar.getMenu().performIdentifierAction(R.id.StockInfoTradeButton, 0);
        Intent ticket = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(QuoteDetailsActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals(TradeFragment.class, ticket.getSerializableExtra("fragmentClassData"));
    }

    @Test
    public void aMutualFundsDetailsLeaveOutTheStockOnlyTabsAndOpenTheFundTicket() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        AutoCompleteTextView search = quotesTab(main).findViewById(R.id.searchView);
        search.requestFocus();
        // Types a partial symbol. The 600 ms of looper clock let any delay the search applies
        // before querying pass, and the popup must then show at least one result.
        search.setText("VFI");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor("search results", () -> search.isPopupShowing() && search.getAdapter().getCount() > 0);
        // Selecting row 0 and then completing acts like tapping the first suggestion, which opens
        // the details.
        search.setListSelection(0);
        search.performCompletion();
        SecurityDetailsActivity details = (SecurityDetailsActivity) next(main, SecurityDetailsActivity.class).get();

        TabLayout tabs = details.findViewById(R.id.sliding_tabs);
        // The fund gets four tabs instead of a stock's six, with Market Depth at index 3. The
        // Trade item opens the mutual-fund ticket fragment.
        assertEquals(4, tabs.getTabCount());
        assertEquals(details.getString(R.string.marketDepthMobile), tabs.getTabAt(3).getText().toString());
        ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.StockInfoTradeButton, 0);
        Intent ticket = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(MutualFundTradeFragment.class, ticket.getSerializableExtra("fragmentClassData"));
    }

    @Test
    public void anOptionAddedFromTheChainToTheWatchlistHasDetailsWithoutAnOptionChain() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ActivityController<? extends Activity> controller = openFirstQuote(main);
        SecurityDetailsActivity details = (SecurityDetailsActivity) controller.get();
        View page = showTab(details, R.string.optionsMobile);
        RecyclerView chain = page.findViewById(R.id.dataList);
        waitFor("option chain", () -> chain.getChildCount() > 0);
        // Selects the first strike's call ask and adds the selection to the watchlist. Destroying
        // the details returns to the main screen, whose watchlist must then hold four tiles.
        chain.getChildAt(0).findViewById(R.id.callAsk).performClick();
        page.findViewById(R.id.addSelection).performClick();
        controller.pause().stop().destroy();
        RecyclerView tiles = quotesTab(main).findViewById(R.id.dataList);
        waitFor("the option's tile", () -> tiles.getChildCount() == 4);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // Clicks every tile whose symbol ends in " CALL", which picks out the added option. If
            // none matches, next() times out.
            if (((TextView) tiles.getChildAt(i).findViewById(R.id.symbolName)).getText().toString().endsWith(" CALL")) {
                tiles.getChildAt(i).performClick();
            }
        }
        SecurityDetailsActivity option = (SecurityDetailsActivity) next(main, SecurityDetailsActivity.class).get();

        TabLayout tabs = option.findViewById(R.id.sliding_tabs);
        // Option details keep three tabs, with Market Depth at index 2, so no option chain is
        // offered.
        assertEquals(3, tabs.getTabCount());
        assertEquals(option.getString(R.string.marketDepthMobile), tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void chartDrawsThePresetsAndTheCustomPeriodTogglesAndMovesWithLiveCandles() throws Exception {
        ActivityController<? extends Activity> controller = openFirstQuote(signInToMainScreen("demo", "demo"));
        Activity details = controller.get();
        StockChartView chart = details.findViewById(R.id.chart);
        // The first area holds the volume bars as series 0 and the price bars as series 1.
        Area area = chart.getAreas().get(0);
        BarSeries volume = (BarSeries) area.getSeries().get(0);
        StockSeries bars = (StockSeries) area.getSeries().get(1);
        // At least two points are needed before barSeconds can report a spacing.
        waitFor("chart bars", () -> bars.getPointCount() > 1);

        // chartActions toggles the period bar; a second of looper clock lets it finish appearing.
        details.findViewById(R.id.chartActions).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, details.findViewById(R.id.chartPeriods).getVisibility());
        details.findViewById(R.id.changeChartPeriodToOneYear).performClick();
        // 604800 seconds is one week; a year of weekly bars gives about 52, with a tolerance of
        // one either way.
        waitFor("weekly bars", () -> barSeconds(bars) == 604800);
        assertEquals(52, bars.getPointCount(), 1);   // a year of them
        details.findViewById(R.id.changeChartPeriodToOneDay).performClick();
        // 300 seconds is five minutes, the 1D preset's spacing.
        waitFor("five-minute bars", () -> barSeconds(bars) == 300);
        // Drawn, the 1D chart labels its bars with times: a tap shows the bar's time below the chart.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // The tap aims at the middle of the chart's width and a quarter of its height, sent as
        // down and then up with the same event. The second draw lets the chart write the tapped
        // bar's time into chartLabelBottom, which must end in two-digit hours and minutes.
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, chart.getWidth() / 2f, chart.getHeight() / 4f, 0);
        chart.dispatchTouchEvent(tap);
        tap.setAction(MotionEvent.ACTION_UP);
        chart.dispatchTouchEvent(tap);
        chart.draw(canvas);
        assertTrue(((TextView) details.findViewById(R.id.chartLabelBottom)).getText().toString().matches(".*\\d\\d:\\d\\d"));

        // The live candle of the current five-minute bar moves the last bar's close.
        double close = bars.getLastPoint().getClose();
        // The wait ends only once the streamed candle makes the last close differ from the value
        // read just before.
        waitFor("live candle", () -> bars.getLastPoint().getClose() != close);

        // The chart type, volume and position buttons are toggles. Each check compares against the
        // state before its click, so it holds whichever state the chart started in.
        StockViewType type = bars.getViewType();
        details.findViewById(R.id.changeChartType).performClick();
        assertNotEquals(type, bars.getViewType());
        boolean volumeShown = volume.isVisible();
        details.findViewById(R.id.showVolumeChart).performClick();
        assertNotEquals(volumeShown, volume.isVisible());
        View showPosition = details.findViewById(R.id.showPosition);
        // The position button must be enabled before its click can change the area's position
        // lines.
        waitFor("position", showPosition::isEnabled);
        int lines = area.getPositionLines().size();
        showPosition.performClick();
        assertNotEquals(lines, area.getPositionLines().size());

        // The custom period picker is offered in landscape: a period, then an interval.
        RuntimeEnvironment.setQualifiers("+land");
        // The custom period button is used only after the landscape qualifier is applied and the
        // controller delivers the configuration change.
        controller.configurationChange();
        details.findViewById(R.id.changeChartPeriodToCustom).performClick();
        // The first dialog's rows follow ChartPeriod order, so the ordinal is the row. The second
        // dialog lists the chosen period's intervals, so OneMonth's index in that list is the row.
        // The expected result is bars 86400 seconds, one day, apart.
        pick(ChartPeriod.ONE_DAY.ordinal());
        pick(ChartPeriod.ONE_DAY.getChartIntervals().indexOf(ChartInterval.OneMonth));
        waitFor("daily bars", () -> barSeconds(bars) == 86400);
    }

    @Test
    public void newsListsTheSymbolsNewsNewestFirstAndOpensOne() throws Exception {
        SecurityDetailsActivity details = openFirstQuote();
        View page = showTab(details, R.string.newsMobile);
        RecyclerView list = page.findViewById(R.id.dataList);
        // Two rows are needed to compare dates.
        waitFor("news", () -> list.getChildCount() > 1);
        TextView first = list.getChildAt(0).findViewById(R.id.newsHeader);
        assertTrue(first.getText().toString().contains("Apple"));
        NewsViewHolderAdapter adapter = (NewsViewHolderAdapter) list.getAdapter();
        // Dates are compared on the adapter's items rather than on the rows' texts, and the first
        // item must be strictly newer than the second.
        assertTrue(adapter.getItem(0).getDate() > adapter.getItem(1).getDate());

        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping a headline shows the article in a dialog, whose message must name the symbol in
        // parentheses.
        Dialog article = ShadowDialog.getLatestDialog();
        assertTrue(article.isShowing());
        assertTrue(((TextView) article.findViewById(android.R.id.message)).getText().toString().contains("(AAPL) last traded at"));
    }

    @Test
    public void optionChainShowsLiveContractsByExpirationAndRangeAndOpensTheTicketWithTheSelectedLegs() throws Exception {
        SecurityDetailsActivity details = openFirstQuote();
        View page = showTab(details, R.string.optionsMobile);
        Spinner expirations = page.findViewById(R.id.optionExpirationDate);
        Spinner range = page.findViewById(R.id.optionNumberStrikes);
        RecyclerView chain = page.findViewById(R.id.dataList);
        waitFor("option chain", () -> chain.getChildCount() > 0);
        // callAsk is a cell layout; its valueField holds the price text, which stays empty until
        // option quotes stream in.
        TextView callAsk = chain.getChildAt(0).findViewById(R.id.callAsk).findViewById(R.id.valueField);
        waitFor("option quotes", () -> callAsk.getText().length() > 0);

        // Range row 1 leaves three strikes in the chain.
        range.setSelection(1);
        waitFor("three strikes", () -> chain.getAdapter().getItemCount() == 3);
        // The first call's symbol is kept so that switching to the last expiration shows up as a
        // change in the chain's first row.
        String firstCall = firstCall(chain);
        expirations.setSelection(expirations.getCount() - 1);
        waitFor("a later expiration", () -> !firstCall(chain).equals(firstCall));

        // Selecting row 0's call ask and row 2's put bid makes the selection bar appear and report
        // 2 selected.
        chain.getChildAt(0).findViewById(R.id.callAsk).performClick();
        chain.getChildAt(2).findViewById(R.id.putBid).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbarContainer).getVisibility());
        assertEquals(details.getString(R.string.numberSelected, "2"),
                ((TextView) page.findViewById(R.id.numberSelected)).getText().toString());
        page.findViewById(R.id.openOptionTicketBtn).performClick();
        Activity ticket = next(details, QuoteDetailsActivity.class).get();
        ViewGroup legRows = ticket.findViewById(R.id.tradeSection);
        Set<String> legs = new HashSet<>();
        for (int i = 0; i < legRows.getChildCount(); i++) {
            View leg = legRows.getChildAt(i);
            // Only rows holding an optionStrike view count as legs; any other row of the trade
            // section is skipped. Each leg is keyed as its type text plus its strike text, and the
            // legs are compared as a set, so their order does not matter.
            if (leg.findViewById(R.id.optionStrike) != null) {
                legs.add(((TextView) leg.findViewById(R.id.optionType)).getText() + " "
                        + ((TextView) leg.findViewById(R.id.optionStrike)).getText());
            }
        }
        // The expected legs are built from the chain's own data with the ticket's formatting: a
        // call at row 0's strike and a put at row 2's strike.
        List<Option> options = ((OptionChainLayoutAdapter) chain.getAdapter()).getDataList();
        assertEquals(new HashSet<>(Arrays.asList(
                FieldFormatUtil.getOptionTypeFormatted(ticket, OptionType.Call) + " " + FieldFormatUtil.getStrikeFormatted(options.get(0).getStrike()),
                FieldFormatUtil.getOptionTypeFormatted(ticket, OptionType.Put) + " " + FieldFormatUtil.getStrikeFormatted(options.get(2).getStrike()))), legs);
    }

    @Test
    public void marketDepthShowsTheBidAndAskBooksAndTheTradeTapeFromTheStreamer() throws Exception {
        SecurityDetailsActivity details = openFirstQuote();
        View page = showTab(details, R.string.marketDepthMobile);
        RecyclerView bids = page.findViewById(R.id.bidMarketData).findViewById(R.id.dataList);
        RecyclerView asks = page.findViewById(R.id.askMarketData).findViewById(R.id.dataList);
        RecyclerView trades = page.findViewById(R.id.lastMarketData).findViewById(R.id.dataList);
        // Two rows per book are needed to check their order: bids fall from the top, asks rise,
        // and the best bid stays below the best ask.
        waitFor("books", () -> bids.getChildCount() > 1 && asks.getChildCount() > 1);
        assertTrue(price(bids, 0) > price(bids, 1));
        assertTrue(price(asks, 0) < price(asks, 1));
        assertTrue(price(bids, 0) < price(asks, 0));
        assertEquals(View.GONE, page.findViewById(R.id.noMarketData).getVisibility());
        // The trade tape is filled from the streamer, so it gets its own wait after the books.
        waitFor("trades", () -> trades.getChildCount() > 1);
        assertTrue(price(trades, 0) > 0);
        // each trade has a size of its own: a later one can be smaller, as the day's running volume never is
        waitFor("a trade smaller than the one before it", () -> number(trades, 0, R.id.quantity) < number(trades, 1, R.id.quantity));
    }

    private static double price(RecyclerView list, int row) {
        return number(list, row, R.id.price);
    }

    private static double number(RecyclerView list, int row, int id) {
        // Thousands separators are removed so that a formatted value such as "1,234.5" parses.
        return Double.parseDouble(((TextView) list.getChildAt(row).findViewById(id)).getText().toString().replace(",", ""));
    }

    @Test
    public void webTabsLoadTheirHtmlForTheSymbolAndTheme() throws Exception {
        SecurityDetailsActivity details = openFirstQuote();
        WebView web = showTab(details, "Financials").findViewById(R.id.webInfoPlaceHolder);
        // The web tab loads its page as base64 data rather than as a URL, so the HTML is decoded
        // before the symbol, the colour theme and the six-digit hex background colour are checked.
        String html = new String(Base64.decode(Shadows.shadowOf(web).getLastLoadData().data, Base64.DEFAULT));
        assertTrue(html, html.contains("\"symbol\": \"AAPL\""));
        assertTrue(html, html.matches("(?s).*\"colorTheme\": \"(dark|light)\".*"));
        assertTrue(html, html.matches("(?s).*background-color:#[0-9A-F]{6};.*"));
    }

    @Test
    public void aCustomWebTabLoadsItsLinkForTheSymbol() throws Exception {
        // A screen with a link template loads that link with %symbol% replaced by the first
        // quote's symbol.
        assertEquals("https://research.example/quote/AAPL", researchTabLink(
                "{\"screens\":[\"News\",\"Research\"],\"Research\":{\"link\":\"https://research.example/quote/%symbol%\"}}"));
    }

    @Test
    public void aCustomWebTabLoadsItsOwnLinkWhenALaterOneIsLeftOutForTheType() throws Exception {
        // A later screen limited to the Option security type must not take over a stock's Research
        // tab; the tab keeps its own link.
        assertEquals("https://research.example/quote/AAPL", researchTabLink("{\"screens\":[\"News\",\"Research\",\"Options Research\"],"
                + "\"Research\":{\"link\":\"https://research.example/quote/%symbol%\"},"
                + "\"Options Research\":{\"link\":\"https://options.example/quote/%symbol%\",\"SecurityTypes\":[\"Option\"]}}"));
    }

    /** The link the first quote's Research tab loads under these security details screens. */
    private static String researchTabLink(String screens) throws Exception {
        // Set before openFirstQuote signs in, so the screens arrive with the handshake, and
        // removed in finally because the server serves the whole class.
        server.appSettings.put("securityDetailsScreens", screens);
        try {
            WebView web = showTab(openFirstQuote(), "Research").findViewById(R.id.webInfoPlaceHolder);
            return Shadows.shadowOf(web).getLastLoadedUrl();
        } finally {
            server.appSettings.remove("securityDetailsScreens");
        }
    }

    private static String firstCall(RecyclerView chain) {
        // The first row's call symbol, which tells which expiration the chain is showing.
        return ((OptionChainLayoutAdapter) chain.getAdapter()).getDataList().get(0).getCall().getSecurity().getSymbol();
    }

    /** Selects the tab of that title and returns the page it shows. */
    private static View showTab(SecurityDetailsActivity details, String title) {
        TabLayout tabs = details.findViewById(R.id.sliding_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles must match exactly. On a match the tab is selected and the looper idled so
            // the pager switches. The fragment the pager adapter gives for that index supplies the
            // page view.
            if (title.equals(tabs.getTabAt(i).getText().toString())) {
                tabs.getTabAt(i).select();
                ShadowLooper.idleMainLooper();
                ViewPager pager = details.findViewById(R.id.pagerContent);
                return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            }
        }
        // A title with no tab fails the test.
        throw new AssertionError("no tab " + title);
    }

    private static View showTab(SecurityDetailsActivity details, int titleId) {
        return showTab(details, details.getString(titleId));
    }

    private static long barSeconds(StockSeries bars) {
        int n = bars.getPointCount();
        // The spacing of the last two points in seconds, since point dates are in milliseconds:
        // points 300000 ms apart give 300. Fewer than two points give 0, which matches no expected
        // spacing, so the callers' waits keep polling.
        return n < 2 ? 0 : (bars.getPointAt(n - 1).getDate() - bars.getPointAt(n - 2).getDate()) / 1000;
    }

    /** Taps an item of the dialog on screen. */
    private static void pick(int item) {
        // Idles first so the dialog is on screen. The row's view, position and id are passed as a
        // real tap would pass them, and the looper is idled again so the choice takes effect.
        ShadowLooper.idleMainLooper();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(item), item, list.getItemIdAtPosition(item));
        ShadowLooper.idleMainLooper();
    }
}
