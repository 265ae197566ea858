/*
 * Parses streamed JSON bodies with JsonUtils.readObject and checks how the entities built from
 * them merge and compare. Quote.updateQuote folds partial quotes into one stored quote and records
 * a direction for each field. MarketDepthUpdateEntity rows count as equal when side and exchange
 * match, even when command, price and quantity differ. A streamed watch list becomes a WatchList
 * that carries its deletion flag. Each test builds its own objects, so no state passes between
 * tests.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.utils.JsonUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Streamer bodies parsed as TraderWebSocketManager parses them, then merged the way the data
 * managers merge them.
 */
public class StreamedEntitiesTest {

    /**
     * Merges the parsed body into the stored quote and returns that same instance, so successive
     * calls build on one object the way repeated pushes would.
     */
    private static Quote stream(Quote stored, String json) {
        stored.updateQuote(JsonUtils.readObject(json, Quote.class));
        return stored;
    }

    @Test
    public void partialQuotesMergeAndRecordDirections() {
        // On a fresh quote the change is Last minus Close, 101.5 - 100 = 1.5, and the percent is
        // 1.5 / 100 * 100 = 1.5. Mark is the bid/ask midpoint (101.4 + 101.6) / 2 = 101.5. With no
        // earlier value to compare against, Last is NEUTRAL.
        Quote quote = stream(new Quote(new Security(7L, "MSFT")),
                "{\"Key\":7,\"Last\":101.5,\"Bid\":101.4,\"Ask\":101.6,\"Close\":100}");
        assertEquals(FieldBehavior.NEUTRAL, quote.getLastChangeValue());
        assertEquals(1.5, quote.getChange(), 1e-9);
        assertEquals(1.5, quote.getChangePc(), 1e-9);
        assertEquals(101.5, quote.getMark(), 1e-9);

        // The body has no Ask, so the stored 101.6 stays and its direction is NEUTRAL. Last goes
        // 101.5 to 101.7 (RISE) and Bid 101.4 to 101.2 (FALL). Mark becomes (101.2 + 101.6) / 2 =
        // 101.4, below 101.5, so FALL. The percent goes 1.5 to 1.7, so RISE.
        stream(quote, "{\"Key\":7,\"Last\":101.7,\"Bid\":101.2}");
        assertEquals(101.6, quote.getAsk(), 1e-9);
        assertEquals(FieldBehavior.RISE, quote.getLastChangeValue());
        assertEquals(FieldBehavior.FALL, quote.getBidChangeValue());
        assertEquals(FieldBehavior.NEUTRAL, quote.getAskChangeValue());
        assertEquals(101.4, quote.getMark(), 1e-9);
        assertEquals(FieldBehavior.FALL, quote.getMarkChangeValue());
        assertEquals(FieldBehavior.RISE, quote.getChangePcChangeValue());

        // A Mark sent in the body is taken as is rather than recomputed. A Close of zero leaves no
        // base for a percentage, so the percent becomes null and its direction NEUTRAL.
        stream(quote, "{\"Key\":7,\"Mark\":101.45,\"Close\":0}");
        assertEquals(101.45, quote.getMark(), 1e-9);
        assertNull(quote.getChangePc());
        assertEquals(FieldBehavior.NEUTRAL, quote.getChangePcChangeValue());
    }

    @Test
    public void precisionComesFromTheSecurityElseTwo() {
        // Without a security, and with a plain Security, precision falls back to two decimals and
        // volume precision to zero; a WatchListSecurity supplies its own values.
        assertEquals(2, Quote.getPrecisionFor(null));
        assertEquals(2, new Quote(new Security(7L, "MSFT")).getPrecision());
        WatchListSecurity security = new WatchListSecurity();
        security.setId(7L);
        security.setPrecision(4);
        security.setVolumePrecision(3);
        Quote quote = new Quote(security);
        assertEquals(4, quote.getPrecision());
        assertEquals(3, Quote.getVolumePrecision(quote));
        assertEquals(0, Quote.getVolumePrecision(new Quote(new Security(7L, "MSFT"))));
    }

    @Test
    public void depthRowReplacesTheRowOfItsSideAndExchange() {
        // row and replace are both Bid on the same exchange but differ in command, price and
        // quantity, yet they must be equal with equal hash codes. ask differs by side and is not
        // equal.
        MarketDepthUpdateEntity row = JsonUtils.readObject(
                "{\"Side\":\"Bid\",\"Command\":\"Add\",\"Exchange\":\"ARCA\",\"Price\":10.1,\"Quantity\":300}", MarketDepthUpdateEntity.class);
        MarketDepthUpdateEntity replace = JsonUtils.readObject(
                "{\"Side\":\"Bid\",\"Command\":\"Replace\",\"Exchange\":\"ARCA\",\"Price\":10.2,\"Quantity\":100}", MarketDepthUpdateEntity.class);
        MarketDepthUpdateEntity ask = JsonUtils.readObject(
                "{\"Side\":\"Ask\",\"Command\":\"Replace\",\"Exchange\":\"ARCA\",\"Price\":10.3}", MarketDepthUpdateEntity.class);
        assertEquals(MarketDepthUpdateEntity.CommandType.Replace, replace.getCommand());
        assertEquals(row, replace);
        assertEquals(row.hashCode(), replace.hashCode());
        assertNotEquals(row, ask);
    }

    @Test
    public void watchListUpdateBecomesAWatchList() {
        // Every value arrives as a JSON string, the flags and numbers included. isDeleted follows
        // EntityAction: false for Update, true for Deletion, and a body with only Id and
        // EntityAction is enough.
        WatchListStreamedEntity entity = JsonUtils.readObject(
                "{\"Id\":\"12\",\"Name\":\"Tech\",\"Type\":\"1\",\"ReadOnly\":\"False\",\"UserId\":\"3\",\"EntityAction\":\"Update\"}",
                WatchListStreamedEntity.class);
        WatchList watchList = new WatchList(entity);
        assertTrue(watchList.isModificationDisallowed());
        assertFalse(entity.isDeleted());
        assertTrue(JsonUtils.readObject("{\"Id\":\"12\",\"EntityAction\":\"Deletion\"}", WatchListStreamedEntity.class).isDeleted());
    }
}
