/*
 * Tracks the transactions loaded for one tab and the total count reported for it, to decide
 * whether more pages remain. A null count means the total is not yet known, and clear returns the
 * tab to that state.
 */
package com.daltatro.etnamobile.android.entities;

import io.swagger.client.model.TransactionMapModel;

import java.util.HashSet;
import java.util.Set;

public class TransactionsTab {
    private Integer transactionsCount;
    private Set<TransactionMapModel> transactions;
    private Type type;

    public TransactionsTab(Type type) {
        this.type = type;
        this.transactions = new HashSet<>();
    }

    public void clear() {
        transactions.clear();
        transactionsCount = null;
    }

    public Set<TransactionMapModel> getTransactions() {
        return transactions;
    }

    public boolean isMoreTransactionsAvailable() {
        // True while the total is unknown or larger than what is loaded. A count of 25 with 20
        // loaded gives true; with 25 loaded it gives false.
        return transactionsCount == null || (transactions != null ? transactionsCount > transactions.size() : false);
    }

    public void decCount() {
        if (transactionsCount == null) {
            // The count must be known before it can go down, so incCount or setCount has to run
            // first.
            throw new RuntimeException("Can not decrease transactionsCount (currently null) in tab with type: " + type);
        }
        transactionsCount--;
    }

    public void incCount() {
        // A null count is treated as 0, so the first increment gives 1.
        transactionsCount = transactionsCount == null ? 0 : transactionsCount;
        transactionsCount++;
    }

    public Integer getCount() {
        return transactionsCount;
    }

    public void setCount(Integer transactionsCount) {
        this.transactionsCount = transactionsCount;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        /**
         * Each type carries its filter text, which callers read through getFilter.
         */
        REBATES("Type = 1");

        String filter;

        Type(String filter) {
            this.filter = filter;
        }

        public String getFilter() {
            return filter;
        }
    }
}
