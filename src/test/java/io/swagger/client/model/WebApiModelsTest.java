/*
 * Checks that Web API answers, parsed from JSON literals into swagger models, keep their security
 * type, option terms, read-only flag and alert status when converted into the app's entities. Each
 * test deserializes through read, passes the result to a static converter of an entity class and
 * asserts on what comes back. The first test compares the two enums directly instead. Robolectric
 * with a plain Application runs the tests so Android framework classes exist on the JVM.
 */
package io.swagger.client.model;

import android.app.Application;

import com.daltatro.etnamobile.android.entities.Expiration;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType;
import com.daltatro.etnamobile.android.entities.enums.OptionType;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Web API answers read by the client's JSON into the models, then converted into the entities the
 * screens show. The converters store enum ordinals, so the model enums' order is part of the rule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebApiModelsTest {

    /**
     * A new JSON per call. The anonymous TypeToken subclass at each call site carries the generic
     * type, so lists come back holding model objects rather than raw maps.
     */
    private static <T> T read(String json, TypeToken<T> type) {
        return new JSON().deserialize(json, type.getType());
    }

    @Test
    public void securityTypeOrderFollowsEtnaSecurityType() {
        SecurityModel.TypeEnum[] types = SecurityModel.TypeEnum.values();
        // Equal lengths plus the loop pair the enums one to one by position. For example, the
        // model constant whose value is "ETF" must sit at EtnaSecurityType.ETF's ordinal.
        assertEquals(EtnaSecurityType.values().length, types.length);
        for (SecurityModel.TypeEnum type : types) {
            assertEquals(type.getValue(), EtnaSecurityType.getByCode(type.ordinal()).name());
        }
    }

    @Test
    public void systemWatchListIsReadOnlyAndKeepsSecurityTypes() {
        // Both lists send ReadOnly false and differ only in Type, so the asserts below show that
        // the read-only flag follows Type "System", not ReadOnly.
        List<WatchlistModel> models = read("[{\"Id\":4,\"Name\":\"Popular\",\"ReadOnly\":false,\"Type\":\"System\","
                + "\"SecurityList\":[{\"Id\":5,\"Symbol\":\"SPY\",\"Type\":\"ETF\",\"Precision\":2,\"VolumePrecision\":0,\"StrikePrice\":0.0,"
                + "\"ExpirationType\":\"Undefined\"}]},{\"Id\":6,\"Name\":\"Mine\",\"ReadOnly\":false,\"Type\":\"User\",\"SecurityList\":[]}]",
                new TypeToken<List<WatchlistModel>>() {});
        List<WatchList> watchLists = WatchList.convertFromModels(models);
        assertTrue(watchLists.get(0).isModificationDisallowed());
        assertFalse(watchLists.get(1).isModificationDisallowed());
        assertEquals(EtnaSecurityType.ETF, watchLists.get(0).getSecurityList().get(0).getSecurityType());
    }

    @Test
    public void searchedSecuritiesKeepTypeAndOptionTerms() {
        List<EquityResource> equities = read("[{\"Id\":1,\"Symbol\":\"AAPL\",\"Type\":\"CommonStock\",\"Precision\":2,\"VolumePrecision\":0}]",
                new TypeToken<List<EquityResource>>() {});
        assertEquals(EtnaSecurityType.CommonStock, WatchListSecurity.convertFromEquityModels(equities).get(0).getSecurityType());

        OptionResource option = read("{\"Id\":9,\"Symbol\":\"AAPL 250117P150\",\"Type\":\"Option\",\"Precision\":2,\"VolumePrecision\":0,"
                + "\"StrikePrice\":150.0,\"OptionType\":\"Put\",\"ExpirationDate\":\"2025-01-17T00:00:00+00:00\",\"ExpirationType\":\"Weekly\"}",
                new TypeToken<OptionResource>() {});
        WatchListSecurity security = WatchListSecurity.convertFromOptionResource(option);
        assertEquals(EtnaSecurityType.Option, security.getSecurityType());
        assertEquals(OptionType.Put, security.getOptionType());
        // The expected number is the +00:00 ExpirationDate in epoch milliseconds, so a reading in
        // seconds or in the device's zone would not match.
        assertEquals(1737072000000L, security.getExpiration().getDate());
        // The entity stores the expiration kind as OptionExpirationType's ordinal, so "Weekly"
        // must land on Weekly's position.
        assertEquals(Expiration.OptionExpirationType.Weekly.ordinal(), security.getExpiration().getType());
    }

    @Test
    public void alertStateMapsToTheAlertStatus() {
        // Dates here are epoch-second numbers, not ISO text. Only State matters to the assert.
        PriceAlertInfoModel model = read("{\"Id\":3,\"SecurityId\":5,\"Symbol\":\"SPY\",\"Field\":\"Last\",\"Operator\":\">\",\"Argument\":500.0,"
                + "\"ExpirationDate\":1767225600,\"CreatedDate\":1735689600,\"State\":\"Stopped\"}", new TypeToken<PriceAlertInfoModel>() {});
        assertEquals(PriceAlert.Status.Stopped, PriceAlert.convertAlertFromModel(model).getType());
    }
}
