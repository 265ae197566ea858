/*
 * Holds paging values and a TransactionsTab.Type for fetching an account's transactions, on top of
 * the ticket, authorization and account id from AccountOperation. The getters return the stored
 * values unchanged.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.TransactionsTab;

public class TransactionOperation extends AccountOperation {

    private int pageNumber;
    private int pageSize;
    private TransactionsTab.Type type;

    public TransactionOperation(String ticket, String authorization, int accountId,
                                int limit, int skip, TransactionsTab.Type type) {
        super(ticket, authorization, accountId);
        this.pageNumber = limit;
        this.pageSize = skip;
        this.type = type;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public TransactionsTab.Type getType() {
        return type;
    }
}
