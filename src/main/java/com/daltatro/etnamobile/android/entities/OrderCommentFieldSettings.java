package com.daltatro.etnamobile.android.entities;

/**
 * Order comment field from the app settings: which tickets show it, its maximum length and the
 * pattern its text must match.
 */
public class OrderCommentFieldSettings {
    private boolean allowOnTradeTicket;
    private boolean allowOnOptionTicket;
    private int maxLength;
    private String filterRegex;

    public boolean isAllowOnTradeTicket() {
        return allowOnTradeTicket;
    }

    public boolean isAllowOnOptionTicket() {
        return allowOnOptionTicket;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getFilterRegex() {
        return filterRegex;
    }
}
