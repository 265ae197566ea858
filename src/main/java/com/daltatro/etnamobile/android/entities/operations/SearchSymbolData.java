/*
 * Symbol search request built on AuthorizedOperation with the ticket and authorization; the mask,
 * filter and result count are fixed at construction and only read back through getters.
 */
package com.daltatro.etnamobile.android.entities.operations;

/**
 * Symbol search: the typed mask, an optional filter expression (e.g. "Type='MutualFund'") and the
 * most results wanted.
 */
public class SearchSymbolData extends AuthorizedOperation {

    private final String mask;
    private final String filter;
    private final int count;

    public SearchSymbolData(String ticket, String authorization, String mask, int count) {
        // Delegates with a null filter, so the filter field stays null when no expression is
        // given.
        this(ticket, authorization, mask, null, count);
    }

    public SearchSymbolData(String ticket, String authorization, String mask, String filter, int count) {
        super(ticket, authorization);
        this.mask = mask;
        this.filter = filter;
        this.count = count;
    }

    public String getMask() {
        return mask;
    }

    public String getFilter() {
        return filter;
    }

    public int getCount() {
        return count;
    }
}
