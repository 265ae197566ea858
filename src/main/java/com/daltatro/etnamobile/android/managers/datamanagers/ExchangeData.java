package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.Security;

/**
 * Defines interface methods for exchanges and their state
 */
public interface ExchangeData extends BaseData, StreamingData {

    void requestExchanges();

    void requestExchangesFor(Security security);

    void requestCurrentExchangeState();
}
