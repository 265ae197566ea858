package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.TransactionsTab;

/**
 *
 * Defines interface methods for TransactionsTab Data
 *
 */
public interface TransactionData extends BaseAccountData {


    /**
     * Requests first page of transactions for the given tab type
     *
     * @param tabType determines grouping by TransactionsTab.Type
     */
    void request(TransactionsTab.Type tabType);


    /**
     * Requests next page of data for the given tab type
     *
     * @param tabType determines grouping by TransactionsTab.Type
     */
    void requestNextPageFor(TransactionsTab.Type tabType);



}
