/*
 * Exercises the Alerts tab against the shared BackendServer. Alerts are seeded with
 * server.addAlert, prices moved with server.setPrice, and outcomes read both from the screen and
 * from server.alerts. openAlertsTab selects tab index 3 and returns the alerts screen once its
 * filter group is shown. alert looks up one alert on the server by id. texts collects the text of
 * every text view under a view, hidden or not.
 */
package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Price alerts, from the main screen's Alerts tab. */
public class AlertsJobsTest extends BackendTest {

    @Test
    public void listsAlertsPageByPageAndMovesOneTheServerTriggersToTriggered() throws Exception {
        // More than one page (50) of active alerts, one of them about to trigger.
        for (int i = 0; i < 50; i++) server.addAlert("demo", "IBM", "Last", "GTEQ", 10000 + i);
        // The other 50 thresholds run from 10000 to 10049. This 51st alert, at 1000, is the only
        // one a price of 1001 can trigger.
        server.addAlert("demo", "AAPL", "Last", "GTEQ", 1000);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        View alerts = openAlertsTab(main);
        RecyclerView list = alerts.findViewById(R.id.dataList);
        // A count of 51 means the list loaded past its first page of 50.
        waitFor("51 active alerts", () -> list.getAdapter().getItemCount() == 51);

        // A last price of 1001 meets GTEQ 1000, so the server triggers the alert and the active
        // list falls to 50.
        server.setPrice("AAPL", 1001);
        waitFor("the triggered alert to leave Active", () -> list.getAdapter().getItemCount() == 50);
        alerts.findViewById(R.id.triggeredAlertsButton).performClick();
        // Both counts are checked so that the one row is laid out before getChildAt(0) reads it.
        waitFor("the triggered alert", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("AAPL", ((TextView) list.getChildAt(0).findViewById(R.id.alertSymbol)).getText().toString());
        assertEquals(main.getString(R.string.completedAlertStatusMobile),
                ((TextView) list.getChildAt(0).findViewById(R.id.alertStatus)).getText().toString());

        list.getChildAt(0).performClick();
        Activity details = next(main, QuoteDetailsActivity.class).get();
        waitFor("the alert's details", () -> texts(details.findViewById(R.id.dataList))
                .contains(main.getString(R.string.completedAlertStatusMobile)));
    }

    @Test
    public void createsAnAlertForASearchedSymbolAndRefusesOneWithoutAPrice() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        openAlertsTab(main);
        // The toolbar's add action opens a DetailsActivity with the symbol search.
        main.getToolbar().getMenu().performIdentifierAction(R.id.addBtn, 0);
        Activity search = next(main, DetailsActivity.class).get();
        EditText symbol = search.findViewById(R.id.searchView);
        symbol.requestFocus();
        symbol.setText("TSL");
        // Runs the main looper 600 ms ahead, so work delayed after typing runs before the results
        // are polled.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor("the search result", () -> ((AutoCompleteTextView) symbol).getAdapter().getCount() > 0);
        // The IME next action on the search field takes the found symbol. It finishes the search
        // and opens QuoteDetailsActivity for a new alert.
        symbol.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(search.isFinishing());
        Activity create = next(search, QuoteDetailsActivity.class).get();

        EditText price = create.findViewById(R.id.alertArgumentInput);
        waitFor("the last price filled in", () -> !price.getText().toString().isEmpty());
        // Chooses field Ask and operator LTEQ, then clears the price. The create tap must set the
        // emptyField error, and a second of looper time later no alert for the symbol may exist on
        // the server.
        create.findViewById(R.id.alertFieldAskBtn).performClick();
        create.findViewById(R.id.alertOperatorLTEQBtn).performClick();
        price.setText("");
        create.findViewById(R.id.createAlertButton).performClick();
        assertEquals(create.getString(R.string.emptyField), String.valueOf(price.getError()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(server.alerts("demo").stream().noneMatch(a -> "TSLA".equals(a.get("Symbol"))));

        // As a keyboard types, which also takes the error away.
        price.onCreateInputConnection(new EditorInfo()).commitText("12.5", 1);
        // Sets an expiry 7 days ahead through the date dialog. Its positive button applies the
        // date, and idling the looper lets the date land before the second create tap.
        create.findViewById(R.id.alertExpirationDatePicker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar inAWeek = Calendar.getInstance();
        inAWeek.add(Calendar.DAY_OF_MONTH, 7);
        picker.updateDate(inAWeek.get(Calendar.YEAR), inAWeek.get(Calendar.MONTH), inAWeek.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.createAlertButton).performClick();
        waitFor("the screen to close", create::isFinishing);
        // Finds the alert only by symbol, then checks field, operator, argument and state New on
        // the server's copy.
        Map<String, Object> alert = server.alerts("demo").stream().filter(a -> "TSLA".equals(a.get("Symbol"))).findFirst().get();
        assertEquals(Arrays.asList("Ask", "LTEQ", 12.5, "New"),
                Arrays.asList(alert.get("Field"), alert.get("Operator"), alert.get("Argument"), alert.get("State")));
        // Compares days with a tolerance of one day. The calendar's milliseconds are divided by
        // 86,400,000 and the server's ExpirationDate seconds by 86,400, so time of day and time
        // zone do not decide the result.
        assertEquals(inAWeek.getTimeInMillis() / 86400000.0, ((Number) alert.get("ExpirationDate")).longValue() / 86400.0, 1);
    }

    @Test
    public void stopsRestartsModifiesAndDeletesAnAlertFromItsDetails() throws Exception {
        // addAlert returns the server id that alert(id) uses below to read this alert's state.
        int id = server.addAlert("demo", "GOOG", "Bid", "LTEQ", 1);
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        RecyclerView list = openAlertsTab(main).findViewById(R.id.dataList);
        waitFor("the GOOG alert", () -> texts(list).contains("GOOG"));
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains("GOOG")) list.getChildAt(i).performClick();
        BaseToolbarActivity details = (BaseToolbarActivity) next(main, QuoteDetailsActivity.class).get();
        Menu menu = details.getToolbar().getMenu();
        waitFor("the alert's details", () -> texts(details.findViewById(R.id.dataList))
                .contains(main.getString(R.string.newAlertStatusMobile)) && menu.findItem(R.id.stopAlertBtn) != null);

        // Each menu action is checked on the server first and then on screen, where the menu swaps
        // the stop item for start and back.
        menu.performIdentifierAction(R.id.stopAlertBtn, 0);
        waitFor("the alert stopped", () -> "Stopped".equals(alert(id).get("State")));
        waitFor("Stopped shown", () -> texts(details.findViewById(R.id.dataList))
                .contains(main.getString(R.string.stoppedAlertStatusMobile)) && menu.findItem(R.id.startAlertBtn) != null);
        menu.performIdentifierAction(R.id.startAlertBtn, 0);
        waitFor("the alert restarted", () -> "New".equals(alert(id).get("State")));
        waitFor("the stop action", () -> menu.findItem(R.id.stopAlertBtn) != null);

        menu.performIdentifierAction(R.id.modifyAlertBtn, 0);
        Activity modify = next(details, QuoteDetailsActivity.class).get();
        EditText price = modify.findViewById(R.id.alertArgumentInput);
        // The modify screen fills the stored price with two decimals, so 1 shows as 1.00.
        waitFor("the alert's price", () -> "1.00".equals(price.getText().toString()));
        price.setText("2.25");
        modify.findViewById(R.id.createAlertButton).performClick();
        // The server holds the argument as a Double, so it is compared with Double.valueOf(2.25).
        waitFor("the alert modified", () -> Double.valueOf(2.25).equals(alert(id).get("Argument")));
        waitFor("the modify screen to close", modify::isFinishing);

        menu.performIdentifierAction(R.id.deleteAlertBtn, 0);
        // Delete must remove the alert on the server, close the details and drop the row from the
        // tab's list.
        waitFor("the alert deleted", () -> alert(id) == null);
        waitFor("the details closed", details::isFinishing);
        waitFor("the alert gone from the list", () -> !texts(list).contains("GOOG"));
    }

    private static Map<String, Object> alert(int id) {
        // Ids are compared as Integer. The result is null when no alert has the id, which is the
        // state the deletion check waits for.
        return server.alerts("demo").stream().filter(a -> Integer.valueOf(id).equals(a.get("Id"))).findFirst().orElse(null);
    }

    private static View openAlertsTab(TabsSwipeActivity main) throws Exception {
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        tabs.getTabAt(3).select();
        // isShown also needs every ancestor to be visible, so the wait ends only once the alerts
        // page is actually on screen, not merely inflated.
        waitFor("the alerts screen", () -> main.findViewById(R.id.filterAlertGroup) != null
                && main.findViewById(R.id.filterAlertGroup).isShown());
        // The parent of the filter group is the alerts screen that holds dataList and the
        // triggered button.
        return (View) main.findViewById(R.id.filterAlertGroup).getParent();
    }

    private static List<String> texts(View v) {
        // Unlike PositionsOrdersJobsTest.texts, this version does not skip hidden views.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
