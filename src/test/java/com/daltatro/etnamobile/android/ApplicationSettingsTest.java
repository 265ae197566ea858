/*
 * Robolectric tests of ApplicationConfigurator. One test feeds it a Web API settings answer
 * deserialized with io.swagger.client.JSON and converted by AppSettings.convertFromModel. The
 * other reads the configurator's built-in defaults. Together they show that plain numbers and
 * flags are copied, a seconds value becomes milliseconds, and settings sent as JSON strings are
 * parsed into typed objects.
 */
package com.daltatro.etnamobile.android;

import android.app.Application;

import com.daltatro.etnamobile.android.entities.AppSettings;
import com.daltatro.etnamobile.android.entities.ExtendedHoursSettings;
import com.daltatro.etnamobile.android.entities.enums.ExtendedHours;
import com.daltatro.etnamobile.android.entities.enums.OrderType;
import com.daltatro.etnamobile.android.entities.enums.Theme;
import com.daltatro.etnamobile.android.entities.enums.TimeInForce;
import com.daltatro.etnamobile.android.entities.enums.TraderAccountFieldType;

import io.swagger.client.JSON;
import io.swagger.client.model.MobileApplicationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The application settings: the Web API answer applied to the configurator, and the settings
 * objects parsed from the configurator's JSON strings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationSettingsTest {

    @Test
    public void settingsAnswerSetsNumbersFlagsAndJsonSettings() {
        // Settings maps names to values. orderTypeSettings is itself a JSON string, hence the
        // doubly escaped quotes, and the configurator must parse it a second time.
        MobileApplicationSettings model = new JSON().deserialize("{\"Settings\":{\"maxLegsCount\":6,"
                + "\"defaultQuoteFlashingDelay\":1.5,\"enableMark\":false,"
                + "\"orderTypeSettings\":\"{\\\"orderTypes\\\":[\\\"Market\\\",\\\"Limit\\\"]}\"}}", MobileApplicationSettings.class);
        ApplicationConfigurator configurator = new ApplicationConfigurator();
        // convertFromModel turns the generated model into the app's AppSettings, whose Settings
        // are then applied to the configurator.
        configurator.updateValues(AppSettings.convertFromModel(model).Settings);
        assertEquals(6, configurator.getMaxLegsCount());
        // The delay arrives as 1.5 and is read back as 1500, so it is scaled by 1000 from seconds
        // to milliseconds.
        assertEquals(1500, configurator.getDefaultQuoteFlashingDelay());
        assertFalse(configurator.isEnableMark());
        // The order types come back as enum constants, in the order they were listed.
        assertEquals(Arrays.asList(OrderType.Market, OrderType.Limit), configurator.getOrderTypeSettings().getOrderTypes());
    }

    @Test
    public void defaultSettingsParseIntoTheirChoices() {
        // A new configurator with no settings applied still parses its default JSON strings into
        // these objects.
        ApplicationConfigurator configurator = new ApplicationConfigurator();
        assertEquals(Arrays.asList(TimeInForce.Day, TimeInForce.GoodTillCancel),
                configurator.getTimeInForceSettings().getTimeInForceValues());
        // The defaults list six order types and none is null, so each default name maps to an
        // OrderType constant.
        assertEquals(6, configurator.getOrderTypeSettings().getOrderTypes().size());
        assertFalse(configurator.getOrderTypeSettings().getOrderTypes().contains(null));
        assertEquals(Arrays.asList(TraderAccountFieldType.optionBuyingPower, TraderAccountFieldType.dayTradingBuyingPower),
                configurator.getAccountFieldsSettings().getBuyingPower());

        ExtendedHoursSettings extendedHours = configurator.getExtendedHoursSettings();
        // GoodTillDate allows every ExtendedHours value in declaration order, while FillOrKill
        // allows none.
        assertEquals(Arrays.asList(ExtendedHours.values()), extendedHours.getByTimeInForce(TimeInForce.GoodTillDate));
        assertTrue(extendedHours.getByTimeInForce(TimeInForce.FillOrKill).isEmpty());
        assertTrue(extendedHours.getSecurityTypes().contains("CommonStock"));

        // The defaults also give order comments a maximum length of 250, enforce the White theme
        // and leave sign-up off for the value 0.
        assertEquals(250, configurator.getOrderCommentFieldSettings().getMaxLength());
        assertEquals(Theme.White, configurator.getEnforcedThemeSettings().getEnforcedTheme());
        assertFalse(configurator.getSignUpButtonSettings().isEnabledFor(0));
    }
}
