/*
 * Drives order flows in the app under Robolectric and checks the results against the backend
 * server's order records and positions. openTicket reaches a ticket through the floating trade
 * button and the symbol search. openOrder reaches an order's screen through the Orders tab, one of
 * its filters, and find, which scrolls the list row by row. Screens opened through start are kept
 * in the static started list, which is cleared before each test; destroyFinished tears down the
 * ones that have finished. waitForDialog finds popups by the text they show, and most placements
 * pass through the verify popup before a success dialog is expected.
 */
package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.adapters.OptionChainLayoutAdapter;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.IdeasActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.activity.SecurityDetailsActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.entities.Option;
import com.daltatro.etnamobile.android.fragment.orders.OrdersFragment;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Trading: tickets, order actions, mutual funds and order ideas, from the main screen. The class
 * shares one stand-in, so the tests run in name order: cancelling all leaves the ideas that the
 * ideas test then places and rejects.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TradingJobsTest extends BackendTest {

    /**
     * Holds the controllers of screens opened through start, so that destroyFinished can destroy
     * them once they finish; it is static so that the static helpers can reach it.
     */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void enableIdeasTab() {
        // Put before sign-in in every test; unlike the mainScreens setting in StrategiesJobsTest,
        // it is never removed.
        server.appSettings.put("enableIdeasTab", true);
        // Clearing it keeps destroyFinished to the screens of the current test, because earlier
        // tests' controllers would otherwise still be listed.
        started.clear();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")   // tall enough to show the order's details down to its status
    public void stockTicketVerifiesAndPlacesAMarketOrderThatFills() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        // openTicket returns only after the quantity field shows its default, so the text set next
        // replaces the default and is not overwritten by it.
        Activity ticket = openTicket(main, "IBM");
        ((EditText) ticket.findViewById(R.id.quantityField)).setText("7");
        EditText comment = ticket.findViewById(R.id.commentField);
        comment.setText("Buy #7 now!");   // the comment filter of orderCommentFieldSettings keeps [0-9A-Za-z .]
        assertEquals("Buy 7 now", comment.getText().toString());
        ((RadioButton) ticket.findViewById(R.id.extendedHoursPREBtn)).setChecked(true);
        ticket.findViewById(R.id.tradeButton).performClick();
        Dialog verify = waitForDialog(ticket.getString(R.string.placeOrderMobile));
        // The verify popup must show side, quantity, symbol, order type and session; containsAll
        // does not check their order.
        assertTrue(texts(verify.getWindow().getDecorView()).containsAll(Arrays.asList("Buy", "7 shares", "IBM", "Market", "Pre-market")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the popup's buttons wait a second
        // android.R.id.button1 is the positive button of the popup, here its place action.
        verify.findViewById(android.R.id.button1).performClick();
        waitForDialog(ticket.getString(R.string.successfulPlaceMobile)).findViewById(R.id.tradeSubmittedOk).performClick();
        assertTrue(ticket.isFinishing());
        // Order records are compared as strings of symbol, side, quantity, type and status, and
        // last takes the newest one.
        assertEquals("IBM Buy 7 Market Filled", last(server.orders("demo")));
        assertEquals(7, server.position("demo", "IBM"), 0);

        destroyFinished();   // the ticket's tutorial overlay, never tapped, goes with it
        Activity details = openOrder(main, "IBM");
        waitFor("the order's details", () -> texts(details.getWindow().getDecorView()).contains("Filled"));
        assertTrue(texts(details.getWindow().getDecorView()).contains("Pre-market"));   // the session it was placed with
    }

    @Test
    public void stockTicketWithoutQuantityShowsTheErrorAndSendsNothing() throws Exception {
        Activity ticket = openTicket(signInToMainScreen("demo", "demo"), "TSLA");
        // Snapshot of the orders, so the equality check at the end shows that the failed verify
        // sent nothing.
        List<String> before = server.orders("demo");
        EditText quantity = ticket.findViewById(R.id.quantityField);
        quantity.setText("");
        ticket.findViewById(R.id.tradeButton).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // getError returns a CharSequence; String.valueOf lets it be compared with the string
        // resource, and it gives "null" when no error is set, which fails the check.
        assertEquals(ticket.getString(R.string.emptyField), String.valueOf(quantity.getError()));
        assertEquals(before, server.orders("demo"));
    }

    @Test
    public void stopLimitTicketAsksForBothPricesAndTheOrderRestsUntilItsStop() throws Exception {
        Activity ticket = openTicket(signInToMainScreen("demo", "demo"), "IBM");
        List<String> before = server.orders("demo");
        ((EditText) ticket.findViewById(R.id.quantityField)).setText("3");
        ((RadioButton) ticket.findViewById(R.id.StopLimitButton)).setChecked(true);
        EditText stop = ticket.findViewById(R.id.stopPriceField);
        EditText limit = ticket.findViewById(R.id.limitPriceField);
        stop.setText("200");
        // The stop price is given and the limit is emptied, so the error is expected on the limit
        // field alone.
        limit.setText("");
        ticket.findViewById(R.id.tradeButton).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ticket.getString(R.string.emptyField), String.valueOf(limit.getError()));
        assertEquals(before, server.orders("demo"));

        limit.onCreateInputConnection(new EditorInfo()).commitText("201", 1);   // typed, which takes the error down
        verifyAndPlace(ticket);
        waitForDialog(ticket.getString(R.string.successfulPlaceMobile));
        assertEquals("IBM Buy 3 StopLimit New", last(server.orders("demo")));
    }

    @Test
    public void cancelsAnOrderFromItsDetailsAndAllOrdersFromTheOrdersMenu() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        Activity details = openOrder(main, "GOOG");
        ((BaseToolbarActivity) details).getToolbar().getMenu().performIdentifierAction(R.id.cancelOrderBtn, 0);
        waitForDialog(main.getString(R.string.yesMobile)).findViewById(android.R.id.button1).performClick();
        waitForDialog(main.getString(R.string.successfulOrderCancel));
        // The cancel changes the status of the existing GOOG record rather than adding one at the
        // end, so the whole list is searched.
        assertTrue(server.orders("demo").contains("GOOG Buy 10 Limit Canceled"));

        // Cancel all comes from the main screen's toolbar, not from an order's details.
        main.getToolbar().getMenu().performIdentifierAction(R.id.cancelAllBtn, 0);
        waitForDialog(main.getString(R.string.yesMobile)).findViewById(android.R.id.button1).performClick();
        waitForDialog(main.getString(R.string.canceledAllOrdersMessageMobile));
        List<String> orders = server.orders("demo");
        assertTrue(orders.contains("SPY Sell 2 Limit Canceled"));
        assertTrue(orders.contains("TSLA Buy 5 Limit Stopped"));   // an order idea stays
    }

    @Test
    public void oppositeOrderOpensTheReversedTicketAndReplaceChangesTheRestingOrder() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        Activity filled = openOrder(main, R.id.FilledOrdersButton, "AAPL", QuoteDetailsActivity.class);
        ((BaseToolbarActivity) filled).getToolbar().getMenu().performIdentifierAction(R.id.oppositeOrderBtn, 0);
        // Taken through start, so this ticket is tracked and later destroyed by destroyFinished.
        Activity ticket = start(filled, QuoteDetailsActivity.class);
        EditText quantity = ticket.findViewById(R.id.quantityField);
        // The ticket fills from the order after it opens; reading the fields earlier would find
        // them empty.
        waitFor("ticket filled from the order", () -> quantity.length() > 0);
        assertTrue(((RadioButton) ticket.findViewById(R.id.sellOrderBtn)).isChecked());
        // The reversed ticket keeps the filled order's quantity of 10 and switches the side to
        // sell.
        assertEquals("10", quantity.getText().toString());
        ((RadioButton) ticket.findViewById(R.id.LimitButton)).setChecked(true);
        ((EditText) ticket.findViewById(R.id.limitPriceField)).setText("250");
        verifyAndPlace(ticket);
        waitForDialog(ticket.getString(R.string.successfulPlaceMobile)).findViewById(R.id.tradeSubmittedOk).performClick();
        assertEquals("AAPL Sell 10 Limit New", last(server.orders("demo")));

        // The Active filter finds the AAPL sell just placed, which still rests at its limit of
        // 250.
        Activity resting = openOrder(main, R.id.ActiveOrdersButton, "AAPL", QuoteDetailsActivity.class);
        ((BaseToolbarActivity) resting).getToolbar().getMenu().performIdentifierAction(R.id.replaceOrderBtn, 0);
        Activity replace = start(resting, QuoteDetailsActivity.class);
        EditText newQuantity = replace.findViewById(R.id.quantityField);
        waitFor("ticket filled from the order", () -> newQuantity.length() > 0);
        newQuantity.setText("4");
        verifyAndPlace(replace);
        Dialog placed = waitForDialog(replace.getString(R.string.successfulPlaceMobile));
        assertEquals("AAPL Sell 4 Limit New", last(server.orders("demo")));
        ((AlertDialog) placed).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the OK click so that the finish request has reached the ticket
        // before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(replace.isFinishing());
        destroyFinished();   // the closed tickets take their dialogs with them
        // getShownDialogs also returns dialogs that have since been dismissed, so only those still
        // showing are checked for the place-order or success texts.
        for (Dialog d : ShadowDialog.getShownDialogs())
            assertFalse(d.isShowing() && texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.equals(main.getString(R.string.placeOrderMobile))
                    || t.equals(main.getString(R.string.successfulPlaceMobile))));
    }

    @Test
    public void orderIdeasArePlacedOrRejectedAndTheScreenCloses() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        // The Ideas filter opens IdeasActivity, not the order details screen.
        Activity idea = openOrder(main, R.id.IdeaOrdersButton, "TSLA", IdeasActivity.class);
        waitFor("idea", () -> ((TextView) idea.findViewById(R.id.ideaTradeInfo)).length() > 0);
        ((CompoundButton) idea.findViewById(R.id.ideaWarningCheckbox)).setChecked(true);
        idea.findViewById(R.id.ideaPlaceOrder).performClick();
        Dialog verify = waitForDialog(idea.getString(R.string.placeOrderMobile));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        verify.findViewById(android.R.id.button1).performClick();
        // The idea screen closes by itself after placing, so the test waits for it instead of
        // pressing a success button.
        waitFor("the idea screen to close", idea::isFinishing);
        assertTrue(server.orders("demo").contains("TSLA Buy 5 Limit New"));

        Activity other = openOrder(main, R.id.IdeaOrdersButton, "MSFT", IdeasActivity.class);
        other.findViewById(R.id.ideaReject).performClick();
        // Rejecting asks for confirmation first; its positive button sends the reject.
        waitForDialog(other.getString(R.string.rejectIdeaMessageMobile)).findViewById(android.R.id.button1).performClick();
        waitFor("the idea screen to close", other::isFinishing);
        assertTrue(server.orders("demo").contains("MSFT Sell 2 Limit Rejected"));
    }

    @Test
    public void mutualFundsAreBoughtExchangedAndLiquidated() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        // Passing quantity_mf makes openTicket wait on the mutual fund ticket's amount field,
        // since that ticket has no quantityField.
        Activity buy = openTicket(main, "VFIAX", R.id.quantity_mf);
        ((EditText) buy.findViewById(R.id.quantity_mf)).setText("4401.20");   // even dollars
        placeMutualFund(buy);
        // Example: 4401.20 dollars at about 440 a share buys about 10.003 shares; the 0.2 delta
        // allows for the price not being exactly 440.
        assertEquals(10, server.position("demo", "VFIAX"), 0.2);   // at about $440 a share

        Activity exchange = openTicket(main, "VFIAX", R.id.quantity_mf);
        ((RadioButton) exchange.findViewById(R.id.exchange_mf)).setChecked(true);
        AutoCompleteTextView target = exchange.findViewById(R.id.targetSecuritySelector_mf);
        target.setText("VTS");
        // Advances the main looper 600 ms so that work posted with a delay after the text change
        // can run before the suggestions are polled.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor("target fund", () -> target.isPopupShowing() && target.getAdapter().getCount() > 0);
        target.setListSelection(0);
        // Picks the first suggestion and completes the field with it, which sets the exchange
        // target.
        target.performCompletion();
        placeMutualFund(exchange);
        // After the exchange the whole VFIAX position is gone and some VTSAX is held.
        assertEquals(0, server.position("demo", "VFIAX"), 0);
        assertTrue(server.position("demo", "VTSAX") > 0);

        Activity liquidate = openTicket(main, "VTSAX", R.id.quantity_mf);
        ((RadioButton) liquidate.findViewById(R.id.liquidation_mf)).setChecked(true);
        placeMutualFund(liquidate);
        assertEquals(0, server.position("demo", "VTSAX"), 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")   // a phone tall enough to show the chain below the quote header
    public void optionTicketFromTheChainVerifiesAndPlacesAMultiLegOrderOfUpToMaxLegs() throws Exception {
        // With at most two legs allowed, the third selection below must be refused; finally
        // removes the setting even when an assertion fails, so the tests that follow in name order
        // see the default.
        server.appSettings.put("maxLegsCount", 2);
        try {
            TabsSwipeActivity main = signInToMainScreen("demo", "demo");
            // One-element arrays let the lambdas hand back what they find, since a lambda cannot
            // assign a local variable.
            View[] row = new View[1];
            // clickable returns the view that takes the click, the AAPL text itself or its nearest
            // clickable ancestor, or null while the quotes are not yet shown.
            waitFor("AAPL in the quotes", () -> (row[0] = clickable(main.getWindow().getDecorView(), "AAPL")) != null);
            row[0].performClick();
            Activity details = start(main, SecurityDetailsActivity.class);
            TabLayout tabs = details.findViewById(R.id.sliding_tabs);
            View[] page = new View[1];
            for (int i = 0; i < tabs.getTabCount(); i++)
                if (details.getString(R.string.optionsMobile).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                    tabs.getTabAt(i).select();
                    // Runs pending work so that the selected page's fragment has a view before it
                    // is read through the pager's adapter.
                    ShadowLooper.idleMainLooper();
                    page[0] = ((FragmentPagerAdapter) ((ViewPager) details.findViewById(R.id.pagerContent)).getAdapter()).getItem(i).getView();
                }
            RecyclerView chain = page[0].findViewById(R.id.dataList);
            waitFor("option chain", () -> chain.getChildCount() > 0);
            View strike = chain.getChildAt(0);
            strike.findViewById(R.id.callAsk).performClick();
            strike.findViewById(R.id.putAsk).performClick();
            strike.findViewById(R.id.putBid).performClick();   // a third leg is refused
            // The counter reads the numberSelected string formatted with "2", which shows that the
            // put bid was not added as a third leg.
            assertEquals(details.getString(R.string.numberSelected, "2"), ((TextView) page[0].findViewById(R.id.numberSelected)).getText().toString());
            // The Option behind the clicked strike row; its call and put symbols are used to check
            // the positions after placing.
            Option option = ((OptionChainLayoutAdapter) chain.getAdapter()).getDataList().get(chain.getChildAdapterPosition(strike));

            page[0].findViewById(R.id.openOptionTicketBtn).performClick();
            Activity ticket = start(details, QuoteDetailsActivity.class);
            ticket.findViewById(R.id.tradeButton).performClick();
            Dialog verify = waitForDialog(ticket.getString(R.string.placeOrderMobile));
            ViewGroup quotes = verify.findViewById(R.id.verifyQuotesContainer);
            assertEquals(3, quotes.getChildCount());   // the quote rows of both legs, then the time
            double asks = 0;   // both legs are bought, each at the ask of its quote row
            for (int i = 0; i < 2; i++)
                asks += Double.parseDouble(((TextView) quotes.getChildAt(i).findViewById(R.id.askText)).getText().toString().replace(",", ""));
            List<String> shown = texts(verify.getWindow().getDecorView());
            // The cost is the text that comes right after the "Estimated cost:" label in the
            // depth-first text order.
            String cost = shown.get(shown.indexOf(ticket.getString(R.string.estimatedCostMobile) + ":") + 1);
            // Example: asks of 1.50 and 2.25 add up to 3.75, so the expected cost is 375.00, after
            // "$" and "," are removed from the shown text.
            assertEquals(asks * 100, Double.parseDouble(cost.replaceAll("[$,]", "")), 0.001);   // 100 shares a contract
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            verify.findViewById(android.R.id.button1).performClick();
            waitForDialog(ticket.getString(R.string.successfulPlaceMobile)).findViewById(R.id.tradeSubmittedOk).performClick();
            // One contract of each leg is bought, so each option symbol holds a position of
            // exactly 1.
            assertEquals(1, server.position("demo", option.getCall().getSecurity().getSymbol()), 0);
            assertEquals(1, server.position("demo", option.getPut().getSecurity().getSymbol()), 0);
        } finally {
            server.appSettings.remove("maxLegsCount");
        }
    }

    /** The clickable view (or the parent that is) which shows the text. */
    private static View clickable(View view, String text) {
        // A subtree that is not visible is skipped whole, so hidden copies of the text never
        // match.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            View v = view;
            while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            return v;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Unlike verifyAndPlace, clicks the verify popup's positive button without idling a second
     * first, and it closes the success dialog with its positive button rather than
     * tradeSubmittedOk.
     */
    private static void placeMutualFund(Activity ticket) throws InterruptedException {
        ticket.findViewById(R.id.tradeBtn_mf).performClick();
        Dialog verify = waitForDialog(ticket.getString(R.string.placeOrderMobile));
        verify.findViewById(android.R.id.button1).performClick();
        waitForDialog(ticket.getString(R.string.successfulPlaceMobile)).findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ticket.isFinishing());
        // Destroying the finished ticket keeps its dialogs out of the searches of the next ticket
        // that this test opens.
        destroyFinished();
    }

    @Test
    public void trailingStopTicketSendsAPercentThatTheOrderShowsBackAndFillsWhenThePriceTurns() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        Activity ticket = openTicket(main, "SPY");
        ((EditText) ticket.findViewById(R.id.quantityField)).setText("4");
        ((RadioButton) ticket.findViewById(R.id.TrailingStopButton)).setChecked(true);
        ((RadioButton) ticket.findViewById(R.id.typePercent)).setChecked(true);
        ((EditText) ticket.findViewById(R.id.trailingAmountField)).setText("2.5");
        verifyAndPlace(ticket);
        waitForDialog(ticket.getString(R.string.successfulPlaceMobile)).findViewById(R.id.tradeSubmittedOk).performClick();
        assertEquals("SPY Buy 4 TrailingStop New", last(server.orders("demo")));

        Activity details = openOrder(main, R.id.ActiveOrdersButton, "SPY", QuoteDetailsActivity.class);
        waitFor("the trailing amount", () -> texts(details.getWindow().getDecorView()).contains("2.50%"));
        server.setPrice("SPY", 450);   // the stop follows the price down, 2.5% above it,
        server.setPrice("SPY", 470);   // and the price coming back up through it fills the order
        // openOrder waits until SPY appears under the Filled filter, so this call is the check
        // that the order filled.
        openOrder(main, R.id.FilledOrdersButton, "SPY", QuoteDetailsActivity.class);
    }

    /** Verify, then Place order in the verify popup once its buttons wake. */
    private static void verifyAndPlace(Activity ticket) throws InterruptedException {
        ticket.findViewById(R.id.tradeButton).performClick();
        Dialog verify = waitForDialog(ticket.getString(R.string.placeOrderMobile));
        // Idling a second lets the popup's buttons become active before the place click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        verify.findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void withSkipVerifyTheTicketPlacesAtOnceAndCancelAsksNothing() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ActivityController<? extends Activity> settings = SettingsJobsTest.openSettings(main);
        // The settings rows load from the server; the wait for more than 9 rows comes before rows
        // are looked up by name.
        waitFor("the subscriptions", () -> ((ListView) settings.get().findViewById(R.id.dataList)).getAdapter().getCount() > 9);
        for (int name : new int[]{R.string.skipVerifyOrdersMobile, R.string.skipVerifyCancellationsMobile})
            ((CheckBox) SettingsJobsTest.row(settings.get(), name).findViewById(R.id.settingCheckBoxValue)).setChecked(true);
        settings.get().finish();
        // Finishing the settings screen saves the choices to the server; the wait ends when the
        // stored trading settings show cancel verification turned off.
        waitFor("the saved trading settings", () -> server.userJson("demo", "tradingSettings").contains("\"SkipVerifyCancelOrder\":\"DoNotShow\""));

        Activity ticket = openTicket(main, "MSFT");
        Button trade = ticket.findViewById(R.id.tradeButton);
        // With verification skipped, the button shows the tradeMobile string.
        assertEquals(ticket.getString(R.string.tradeMobile), trade.getText().toString());
        ((EditText) ticket.findViewById(R.id.quantityField)).setText("3");
        ((RadioButton) ticket.findViewById(R.id.LimitButton)).setChecked(true);
        ((EditText) ticket.findViewById(R.id.limitPriceField)).setText("300");
        trade.performClick();
        // The success dialog comes straight after the click, with no verify popup in between.
        waitForDialog(ticket.getString(R.string.successfulPlaceMobile)).findViewById(R.id.tradeSubmittedOk).performClick();
        assertEquals("MSFT Buy 3 Limit New", last(server.orders("demo")));

        Activity details = openOrder(main, R.id.ActiveOrdersButton, "MSFT", QuoteDetailsActivity.class);
        ((BaseToolbarActivity) details).getToolbar().getMenu().performIdentifierAction(R.id.cancelOrderBtn, 0);
        // No confirmation is asked before cancelling: the success message is the first dialog
        // expected.
        waitForDialog(main.getString(R.string.successfulOrderCancel));
        assertEquals("MSFT Buy 3 Limit Canceled", last(server.orders("demo")));
    }

    /** Main screen -> Orders tab -> the first row of the symbol: its details. */
    private static Activity openOrder(TabsSwipeActivity main, String symbol) throws Exception {
        // The All filter, and the details screen that a row of it opens.
        return openOrder(main, R.id.AllOrdersButton, symbol, QuoteDetailsActivity.class);
    }

    /** Main screen -> Orders tab -> a filter -> the first row of the symbol: the screen it starts. */
    private static Activity openOrder(TabsSwipeActivity main, int filter, String symbol, Class<? extends Activity> screen) throws Exception {
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (main.getString(R.string.ordersMobile).equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        // Runs pending work so that the Orders fragment's view exists before its filter button is
        // looked up.
        ShadowLooper.idleMainLooper();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof OrdersFragment) f.getView().findViewById(filter).performClick();
        View[] row = new View[1];
        // find returns null until a row of the symbol appears, and waitFor keeps retrying it.
        waitFor(symbol + " in the orders list", () -> (row[0] = find(main, OrdersFragment.class, R.id.dataList, symbol)) != null);
        row[0].performClick();
        // The row click queues the screen, and start launches and tracks it.
        return start(main, screen);
    }

    /** The row that shows the text in the list with that id of the fragment of that class, scrolled to. */
    private static View find(TabsSwipeActivity main, Class<?> fragment, int listId, String text) {
        RecyclerView list = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f) && f.getView() != null) list = f.getView().findViewById(listId);
        // Scrolls to each position in turn and idles so the rows bind, then checks the attached
        // children; the item count is read again on each step, so rows added meanwhile are
        // covered.
        for (int n = 0; list != null && n < list.getAdapter().getItemCount(); n++) {
            list.scrollToPosition(n);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < list.getChildCount(); i++)
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static String last(List<String> list) {
        // Throws IndexOutOfBoundsException on an empty list.
        return list.get(list.size() - 1);
    }

    /** Main screen -> floating trade button -> symbol search -> the first match: its ticket. */
    private static Activity openTicket(TabsSwipeActivity main, String symbol) throws Exception {
        return openTicket(main, symbol, R.id.quantityField);
    }

    private static Activity openTicket(TabsSwipeActivity main, String symbol, int quantityField) throws Exception {
        main.findViewById(R.id.floatingTradeButton).performClick();
        Activity search = next(main, DetailsActivity.class).get();
        TextView field = search.findViewById(R.id.searchView);
        field.setText(symbol);
        // Advances the looper 600 ms so that work posted with a delay after the text change can
        // run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor("search results", () -> {
            // The editor action is sent again on every poll until the search screen has a pending
            // started activity; peekNextStartedActivity does not remove it, so start can still
            // launch it.
            field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            return org.robolectric.Shadows.shadowOf(search).peekNextStartedActivity() != null;
        });
        Activity ticket = start(search, QuoteDetailsActivity.class);
        // The ticket is returned only after the given field shows its default, so callers edit a
        // settled form.
        waitFor("ticket defaults", () -> ((TextView) ticket.findViewById(quantityField)).length() > 0);
        return ticket;
    }

    /** Starts the screen the other one starts next, and keeps it to be destroyed once finished. */
    private static Activity start(Activity from, Class<? extends Activity> screen) throws Exception {
        ActivityController<? extends Activity> controller = next(from, screen);
        started.add(controller);
        return controller.get();
    }

    /** Destroys the finished screens, as Android does, so that they take no further replies. */
    private static void destroyFinished() {
        for (ActivityController<? extends Activity> controller : started)
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) controller.pause().stop().destroy();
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
            // On timeout, prints every dialog ever shown, with its showing state and texts, before
            // rethrowing.
            for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("DIALOG " + d.isShowing() + " " + texts(d.getWindow().getDecorView()));
            throw e;
        }
        return found[0];
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Unlike texts in StrategiesJobsTest, this skips invisible subtrees and empty TextViews,
        // so a hidden status or an empty field never counts as shown.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
