/*
 * Sorts small lists with the comparators nested in WatchListSecurity and PriceAlert and checks the
 * resulting order. The helpers build minimal entities: a security with only a symbol and, when a
 * price is given, a quote holding that last price, and an alert with only an id, a status and a
 * created time.
 */
package com.daltatro.etnamobile.android.comparators;

import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.enums.SortOrder;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/**
 * The order the watchlist and price alert lists are shown in, through the entities' comparators.
 */
public class SortOrderComparatorTest {

    private static WatchListSecurity security(String symbol, Double last) {
        WatchListSecurity security = new WatchListSecurity();
        security.setSymbol(symbol);
        // A null price leaves the security without any quote, the missing-value case.
        if (last != null) {
            Quote quote = new Quote();
            quote.setLast(last);
            security.setQuote(quote);
        }
        return security;
    }

    private static List<String> symbols(List<WatchListSecurity> securities) {
        return securities.stream().map(WatchListSecurity::getSymbol).collect(Collectors.toList());
    }

    /** Ascending by default, reversed by the direction switch; a security without a quote stays last. */
    @Test
    public void sortsByFieldInEitherDirectionWithMissingValuesLast() {
        List<WatchListSecurity> list = new ArrayList<>(Arrays.asList(
                security("MID", 20.0), security("NOQ", null), security("LOW", 5.0), security("TOP", 90.0)));
        WatchListSecurity.LastOrderComparator comparator = new WatchListSecurity.LastOrderComparator();

        // Ascending by last price: LOW at 5, MID at 20, TOP at 90, then NOQ with no quote.
        Collections.sort(list, comparator);
        assertEquals(Arrays.asList("LOW", "MID", "TOP", "NOQ"), symbols(list));

        // Descending reverses the priced ones, but NOQ stays last instead of moving to the front.
        comparator.setSortOrder(SortOrder.DESC);
        Collections.sort(list, comparator);
        assertEquals(Arrays.asList("TOP", "MID", "LOW", "NOQ"), symbols(list));
    }

    private static PriceAlert alert(long id, PriceAlert.Status status, long created) {
        PriceAlert alert = new PriceAlert(id);
        alert.setStatus(status);
        alert.setParsedCreatedDate(created);
        return alert;
    }

    /** Price alerts: those still actionable first, and within each group the newest first. */
    @Test
    public void dualFieldOrdersBySecondFieldWithinEqualFirstFields() {
        List<PriceAlert> alerts = new ArrayList<>(Arrays.asList(
                alert(1, PriceAlert.Status.Expired, 100), alert(2, PriceAlert.Status.New, 200),
                alert(3, PriceAlert.Status.Expired, 300), alert(4, PriceAlert.Status.Stopped, 50)));

        // Expired 3 (created 300) comes before Expired 1 (100), newest first within the same
        // status; the New and Stopped alerts come before both.
        Collections.sort(alerts, new PriceAlert.Comparator());

        assertEquals(Arrays.asList(2L, 4L, 3L, 1L), alerts.stream().map(PriceAlert::getId).collect(Collectors.toList()));
    }
}
