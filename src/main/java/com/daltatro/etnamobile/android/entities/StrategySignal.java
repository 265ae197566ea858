package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.utils.DateUtil;

/**
 * One signal of a strategy session: which security, and when.
 */
public class StrategySignal {

    private long Id;
    private Long SecurityId;
    private String Symbol;
    private String Date;

    private transient Security security;
    private transient Double lastPrice;

    public StrategySignal(long id) {
        Id = id;
    }

    public long getId() {
        return Id;
    }

    /**
     * Built from the signal's security id and symbol.
     */
    public Security getSecurity() {
        if (security == null) {
            security = new Security(SecurityId, Symbol);
        }
        return security;
    }

    /**
     * Signal time in ms, or null when not known.
     */
    public Long getDateParsed() {
        return Date != null ? DateUtil.processDate(Date) : null;
    }

    /**
     * Takes the streamed values; a changed security is rebuilt on next access.
     */
    public void update(SignalUpdateEntity update) {
        if (update.getSecurityId() != null) SecurityId = update.getSecurityId();
        if (update.getSymbol() != null) Symbol = update.getSymbol();
        if (update.getDate() != null) Date = update.getDate();
        security = null;
    }

    /**
     * The last price of the signal's security, or null before its first quote.
     */
    public Double getLastPrice() {
        return lastPrice;
    }

    /**
     * Takes the quote's last price; true when it differs from the one held, so the row needs a
     * redraw.
     */
    public boolean calculate(Quote quote) {
        Double last = quote != null ? quote.getLast() : null;
        if (last == null || last.equals(lastPrice)) {
            return false;
        }
        lastPrice = last;
        return true;
    }
}
