package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.FieldBehavior;
import com.daltatro.etnamobile.android.utils.DateUtil;

import io.swagger.client.model.QuoteModel;

import java.io.Serializable;
import java.util.Date;

/**
 * Quote of one security. Streamed quotes come as partial JSON (Key = security id) and are merged
 * into the stored quote by updateQuote, which also records whether last, bid, ask and mark rose or
 * fell. Change and change % are worked out from Last against Close (the previous session's close).
 */
public class Quote implements Serializable {

    /**
     * Shown when neither the quote nor its security gives a precision.
     */
    private static final int DEFAULT_PRECISION = 2;

    public Long Key;

    private Double Last;
    private Double Bid;
    private Double Ask;
    private Double BidSize;
    private Double AskSize;
    private Double Mark;
    private Double Open;
    private Double High;
    private Double Low;
    private Double Close;
    private Double PreviousClose;
    private Double Volume;
    private Double TotalDailyVolume;
    private Double Week52High;
    private Double Week52Low;
    private Double OpenInterest;
    private String LastExchange;
    private String BidExchange;
    private String AskExchange;
    private String DateLocalSnapQuote;

    private Security security;

    private FieldBehavior lastChangeValue = FieldBehavior.NEUTRAL;
    private FieldBehavior bidChangeValue = FieldBehavior.NEUTRAL;
    private FieldBehavior askChangeValue = FieldBehavior.NEUTRAL;
    private FieldBehavior markChangeValue = FieldBehavior.NEUTRAL;

    /**
     * Used by Gson, so the change values start NEUTRAL for parsed quotes too.
     */
    public Quote() {
    }

    /**
     * An empty quote for the security, to be filled by streamed updates.
     */
    public Quote(Security security) {
        this.security = security;
        Key = security.getId();
    }

    /**
     * Copies every value, the change directions and the security.
     */
    public Quote(Quote quote) {
        Key = quote.Key;
        security = quote.security;
        copyValues(quote);
        lastChangeValue = quote.lastChangeValue;
        bidChangeValue = quote.bidChangeValue;
        askChangeValue = quote.askChangeValue;
        markChangeValue = quote.markChangeValue;
    }

    /**
     * The snapshot an order preview returns. Its security holds only the id and the symbol.
     */
    public Quote(QuoteModel model) {
        Key = model.getSecurityId() != null ? model.getSecurityId().longValue() : null;
        security = new Security(Key, model.getSymbol());
        Last = model.getLast();
        Bid = model.getBid();
        Ask = model.getAsk();
        BidSize = model.getBidSize();
        AskSize = model.getAskSize();
        Volume = model.getVolume();
        LastExchange = model.getLastExchange();
        BidExchange = model.getBidExchange();
        AskExchange = model.getAskExchange();
        if (model.getDate() != null) {
            DateLocalSnapQuote = DateUtil.getQuoteDateFormatter().format(new Date(model.getDate().toEpochSecond() * 1000));
        }
    }

    /**
     * Merges the non-null values of a newer quote into this one. Last, bid, ask and mark remember
     * the direction of this update (NEUTRAL when the update does not move them).
     */
    public void updateQuote(Quote quote) {
        Double oldMark = getMark();
        lastChangeValue = direction(Last, quote.Last);
        bidChangeValue = direction(Bid, quote.Bid);
        askChangeValue = direction(Ask, quote.Ask);
        copyValues(quote);
        markChangeValue = direction(oldMark, getMark());
    }

    private void copyValues(Quote q) {
        if (q.Last != null) Last = q.Last;
        if (q.Bid != null) Bid = q.Bid;
        if (q.Ask != null) Ask = q.Ask;
        if (q.BidSize != null) BidSize = q.BidSize;
        if (q.AskSize != null) AskSize = q.AskSize;
        if (q.Mark != null) Mark = q.Mark;
        if (q.Open != null) Open = q.Open;
        if (q.High != null) High = q.High;
        if (q.Low != null) Low = q.Low;
        if (q.Close != null) Close = q.Close;
        if (q.PreviousClose != null) PreviousClose = q.PreviousClose;
        if (q.Volume != null) Volume = q.Volume;
        if (q.TotalDailyVolume != null) TotalDailyVolume = q.TotalDailyVolume;
        if (q.Week52High != null) Week52High = q.Week52High;
        if (q.Week52Low != null) Week52Low = q.Week52Low;
        if (q.OpenInterest != null) OpenInterest = q.OpenInterest;
        if (q.LastExchange != null) LastExchange = q.LastExchange;
        if (q.BidExchange != null) BidExchange = q.BidExchange;
        if (q.AskExchange != null) AskExchange = q.AskExchange;
        if (q.DateLocalSnapQuote != null) DateLocalSnapQuote = q.DateLocalSnapQuote;
    }

    /**
     * RISE when the new value is above the old one, FALL when below, NEUTRAL otherwise.
     */
    private static FieldBehavior direction(Double oldValue, Double newValue) {
        if (oldValue == null || newValue == null) {
            return FieldBehavior.NEUTRAL;
        }
        int result = newValue.compareTo(oldValue);
        return result > 0 ? FieldBehavior.RISE : result < 0 ? FieldBehavior.FALL : FieldBehavior.NEUTRAL;
    }

    /**
     * True while the security is only a placeholder, not the full watch list security.
     */
    public boolean needsSecurityUpdate() {
        return !(security instanceof WatchListSecurity);
    }

    /**
     * A null security keeps the current one.
     */
    public void updateSecurity(Security security) {
        if (security != null) {
            this.security = security;
        }
    }

    /**
     * True once any price has arrived.
     */
    public boolean hasFields() {
        return Last != null || Bid != null || Ask != null || Close != null;
    }

    public Security getSecurity() {
        return security;
    }

    /**
     * The security's precision when it has one (a negative value means none), else 2.
     */
    public int getPrecision() {
        return security != null && security.Precision >= 0 ? security.Precision : DEFAULT_PRECISION;
    }

    public static int getPrecisionFor(Quote quote) {
        return quote != null ? quote.getPrecision() : DEFAULT_PRECISION;
    }

    /**
     * Fraction digits of quantities: the watch list security's volume precision, else 0.
     */
    public static int getVolumePrecision(Quote quote) {
        return quote != null && quote.security instanceof WatchListSecurity
                ? ((WatchListSecurity) quote.security).getVolumePrecision() : 0;
    }

    public Double getLast() {
        return Last;
    }

    public void setLast(Double last) {
        Last = last;
    }

    public Double getBid() {
        return Bid;
    }

    public Double getAsk() {
        return Ask;
    }

    public Double getBidSize() {
        return BidSize;
    }

    public Double getAskSize() {
        return AskSize;
    }

    /**
     * The mark the server sent, else the middle of bid and ask, else null.
     */
    public Double getMark() {
        if (Mark != null) {
            return Mark;
        }
        return Bid != null && Ask != null ? (Bid + Ask) / 2 : null;
    }

    public Double getOpen() {
        return Open;
    }

    public Double getHigh() {
        return High;
    }

    public Double getLow() {
        return Low;
    }

    public Double getClose() {
        return Close;
    }

    public Double getPreviousClose() {
        return PreviousClose;
    }

    /**
     * Last minus Close, e.g. last 101.5 and close 100 give 1.5; null while either is missing.
     */
    public Double getChange() {
        return Last != null && Close != null ? Last - Close : null;
    }

    /**
     * The change in percent of Close, e.g. 1.5 over 100 gives 1.5; null without a nonzero close.
     */
    public Double getChangePc() {
        Double change = getChange();
        return change != null && Close != 0 ? change * 100 / Close : null;
    }

    public Double getVolume() {
        return Volume;
    }

    public Double getTotalDailyVolume() {
        return TotalDailyVolume;
    }

    public Double getWeek52High() {
        return Week52High;
    }

    public Double getWeek52Low() {
        return Week52Low;
    }

    public Double getOpenInterest() {
        return OpenInterest;
    }

    public String getLastExchange() {
        return LastExchange;
    }

    public String getBidExchange() {
        return BidExchange;
    }

    public String getAskExchange() {
        return AskExchange;
    }

    public String getDateLocalSnapQuote() {
        return DateLocalSnapQuote;
    }

    public FieldBehavior getLastChangeValue() {
        return lastChangeValue != null ? lastChangeValue : FieldBehavior.NEUTRAL;
    }

    public FieldBehavior getBidChangeValue() {
        return bidChangeValue != null ? bidChangeValue : FieldBehavior.NEUTRAL;
    }

    public FieldBehavior getAskChangeValue() {
        return askChangeValue != null ? askChangeValue : FieldBehavior.NEUTRAL;
    }

    public FieldBehavior getMarkChangeValue() {
        return markChangeValue != null ? markChangeValue : FieldBehavior.NEUTRAL;
    }

    /**
     * The sign of the day's change %, not a flash: RISE above zero, FALL below.
     */
    public FieldBehavior getChangePcChangeValue() {
        Double changePc = getChangePc();
        return changePc == null || changePc == 0 ? FieldBehavior.NEUTRAL : changePc > 0 ? FieldBehavior.RISE : FieldBehavior.FALL;
    }

    @Override
    public String toString() {
        return "Quote{" +
                "Key=" + Key +
                ", Last=" + Last +
                ", Bid=" + Bid +
                ", Ask=" + Ask +
                '}';
    }
}
