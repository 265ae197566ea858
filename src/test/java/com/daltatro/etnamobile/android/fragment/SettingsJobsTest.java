/*
 * Robolectric tests of the settings screen that the Account tab's toolbar menu opens, run against
 * the backend test server. showSettings selects tab index 4, waits for the settings menu item and
 * starts DetailsActivity. openSettings also waits until the list has rows. row and findRow find a
 * row by its label text. Tests change values through the rows' widgets and listeners and then
 * finish the screen. They then check the JSON the server stored for the user, the values kept on
 * the device after signing in again, or the resolved colorPrimary.
 */
package com.daltatro.etnamobile.android.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.util.TypedValue;
import android.widget.TextView;

import com.daltatro.etnamobile.android.BackendTest;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.DetailsActivity;
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity;
import com.daltatro.etnamobile.android.entities.enums.Theme;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings from the Account tab menu. */
public class SettingsJobsTest extends BackendTest {

    /** Opens the settings screen from the Account tab's menu and waits for its rows. */
    static ActivityController<? extends Activity> openSettings(TabsSwipeActivity main) throws Exception {
        ActivityController<? extends Activity> settings = showSettings(main);
        ListView list = settings.get().findViewById(R.id.dataList);
        // Rows are loaded after the screen starts, so the adapter may be null or empty at first.
        waitFor("the settings rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return settings;
    }

    private static ActivityController<? extends Activity> showSettings(TabsSwipeActivity main) throws Exception {
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        tabs.getTabAt(4).select();
        // The settings item exists only once the Account tab has built its menu, so firing the
        // action any earlier would find nothing.
        waitFor("the account menu", () -> main.getToolbar().getMenu().findItem(R.id.settings) != null);
        main.getToolbar().getMenu().performIdentifierAction(R.id.settings, 0);
        return next(main, DetailsActivity.class);
    }

    /** The row of the list whose name is the given string. */
    static View row(Activity screen, int name) {
        View row = findRow(screen, name);
        if (row == null) {
            // The message resolves the string id, so a failure names the missing label.
            throw new AssertionError("no row " + screen.getString(name));
        }
        return row;
    }

    private static View findRow(Activity screen, int name) {
        ListView list = screen.findViewById(R.id.dataList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Asks the adapter for each position's view with no view to reuse, so rows that are
            // off screen are matched too.
            View row = list.getAdapter().getView(i, null, list);
            TextView label = row.findViewById(R.id.settingName);
            // Rows without a settingName view are skipped.
            if (label != null && screen.getString(name).equals(label.getText().toString())) {
                return row;
            }
        }
        // null tells callers the row is absent, which the All-or-none check expects; an empty
        // adapter also gives null.
        return null;
    }

    @Test
    public void changedServerSettingsAndSubscriptionsAreSavedWhenTheScreenIsLeft() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ActivityController<? extends Activity> settings;
        // The screen is left and opened again before the stand-in answers (its answers wait for its lock).
        synchronized (standIn()) {
            // The first screen is finished before any answer arrives; the second is opened while
            // the lock is still held.
            showSettings(main).get().finish();
            settings = showSettings(main);
        }
        // Once the lock is released the server answers, and both the subscription row and the
        // exchange row appear.
        waitFor("the subscriptions and exchanges", () -> findRow(settings.get(), R.string.notificationPriceAlertMobile) != null
                && findRow(settings.get(), R.string.exchangeFieldMobile) != null);
        ((CheckBox) row(settings.get(), R.string.skipVerifyOrdersMobile).findViewById(R.id.settingCheckBoxValue)).setChecked(true);
        Spinner orderType = row(settings.get(), R.string.orderTypeMobile).findViewById(R.id.settingValue);
        // The listener is called directly with position 1, which the later JSON check shows is
        // saved as OrderType Limit.
        orderType.getOnItemSelectedListener().onItemSelected(orderType, null, 1, 1);
        Spinner exchange = row(settings.get(), R.string.exchangeFieldMobile).findViewById(R.id.settingValue);
        // Position 2 of the exchange spinner is saved as NASDAQ.
        exchange.getOnItemSelectedListener().onItemSelected(exchange, null, 2, 2);
        row(settings.get(), R.string.stocksQuantityMobile).performClick();
        NumberPicker quantity = ShadowDialog.getLatestDialog().findViewById(R.id.numberSettingPicker);
        // The quantity changes from 100 to 250, and 250 later shows up as the Stocks Quantity.
        Shadows.shadowOf(quantity).getOnValueChangeListener().onValueChange(quantity, 100, 250);
        ((CheckBox) row(settings.get(), R.string.notificationPriceAlertMobile).findViewById(R.id.settingCheckBoxValue)).setChecked(false);
        // Back: the system finishes the screen (Robolectric's back press skips the override of finish).
        settings.get().finish();
        // The save happens after the screen finishes, so this waits. The checked skip-verify box
        // is stored as "ShowIfAnError".
        waitFor("the saved trading settings", () -> server.userJson("demo", "tradingSettings")
                .contains("\"SkipVerifyOrder\":\"ShowIfAnError\""));
        // One substring pins the whole Stocks object: Day duration, plus the spinner and picker
        // choices above.
        assertTrue(server.userJson("demo", "tradingSettings").contains("\"Stocks\":{\"DurationType\":\"Day\",\"ExchangeType\":\"NASDAQ\",\"OrderType\":\"Limit\",\"Quantity\":250"));
        // What the screen does not show stays as the stand-in sent it (Options Limit, Forex 1000, the maximums).
        for (String kept : new String[]{"\"OrderType\":\"Limit\",\"Quantity\":1,", "\"Quantity\":1000,",
                "\"MaxStocksQuantity\":100000,\"MaxOptionsQuantity\":1000"}) {
            // Each kept fragment doubles as the failure message, so a failure names the fragment
            // that changed.
            assertTrue(kept, server.userJson("demo", "tradingSettings").contains(kept));
        }
        // Unchecking the price-alert row is stored as a Suspended MobilePush PriceAlert
        // subscription.
        waitFor("the saved subscription", () -> server.userJson("demo", "subscriptions")
                .contains("{\"Channel\":\"MobilePush\",\"SubscriptionType\":\"PriceAlert\",\"State\":\"Suspended\"}"));
    }

    @Test
    public void localSettingsAreKeptOnTheDeviceAcrossSessions() throws Exception {
        TabsSwipeActivity main = signInToMainScreen("demo", "demo");
        ActivityController<? extends Activity> settings = openSettings(main);
        ((CheckBox) row(settings.get(), R.string.companyLogosMobile).findViewById(R.id.settingCheckBoxValue)).setChecked(false);
        settings.get().finish();

        Activity login = logOut(main);
        signIn(login, "demo", "demo");
        ActivityController<? extends Activity> again = openSettings((TabsSwipeActivity) next(login, TabsSwipeActivity.class).get());
        // The unchecked logo setting survives the new session, so it is kept on the device.
        assertFalse(((CheckBox) row(again.get(), R.string.companyLogosMobile).findViewById(R.id.settingCheckBoxValue)).isChecked());
    }

    @Test
    public void aNewThemeRebuildsTheMainScreenInIt() throws Exception {
        Activity login = launch().get();
        signIn(login, "demo", "demo");
        // The main screen's controller is kept, unlike with signInToMainScreen, because the result
        // is delivered to it below.
        ActivityController<? extends Activity> main = next(login, TabsSwipeActivity.class);
        ActivityController<? extends Activity> settings = openSettings((TabsSwipeActivity) main.get());
        ListView list = settings.get().findViewById(R.id.dataList);
        // Takes the second laid-out child rather than a built row, because only a laid-out view
        // has a real width.
        Spinner themes = list.getChildAt(1).findViewById(R.id.settingValue);
        // The value has its share of the row's width: in a narrow one it wraps a letter or two a line.
        assertTrue(themes.getWidth() > list.getWidth() / 3);
        // The spinner position is the enum's ordinal, so the spinner's order must follow Theme's
        // declaration order.
        themes.setSelection(Theme.Teal.ordinal());
        ShadowLooper.idleMainLooper();
        settings.get().finish();
        // Hands the main screen the settings screen's result code, matched by the settings intent.
        Shadows.shadowOf(main.get()).receiveResult(settings.get().getIntent(),
                Shadows.shadowOf(settings.get()).getResultCode(), null);
        // The rebuild is not immediate, so this waits for colorPrimary to resolve to the teal
        // value.
        waitFor("the main screen in teal", () -> colorPrimary(main.get()) == 0xFF00695C);
    }

    @Test
    public void theThemeTheServerEnforcesWins() throws Exception {
        // The server enforces Teal for Android with versionAndroid 2, and turns All-or-none off.
        server.appSettings.put("enforcedThemeSettings", "{\"enforcedThemeAndroid\":\"Teal\",\"versionAndroid\":2}");
        server.appSettings.put("enableAONSettings", false);
        try {
            TabsSwipeActivity main = signInToMainScreen("demo", "demo");
            assertEquals(0xFF00695C, colorPrimary(main));
            // Nor is All-or-none offered where the server turns it off.
            assertNull(findRow(openSettings(main).get(), R.string.allOrNoneMobile));
        } finally {
            // server is static and shared by every test, so the overrides are removed even when an
            // assertion fails.
            server.appSettings.remove("enforcedThemeSettings");
            server.appSettings.remove("enableAONSettings");
        }
    }

    /** The stand-in's state, whose lock each of its answers takes. */
    private static Object standIn() throws Exception {
        // Reads the server's private market field by reflection; its object is the lock held
        // above.
        Field market = BackendServer.class.getDeclaredField("market");
        market.setAccessible(true);
        return market.get(server);
    }

    private static int colorPrimary(Activity screen) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so data holds the color value itself rather than a
        // resource reference.
        screen.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
