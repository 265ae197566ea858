package com.daltatro.etnamobile.android.managers.datamanagers;

/**
 * Defines fundamental interface methods for Account Data used by Position, Order, Transaction Data
 */
public interface BaseAccountData extends BaseData, StreamingData {

    /**
     * Shared by account, position, order and transaction data, which all extend this interface.
     */
    void clearAccountData();

}
