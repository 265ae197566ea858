package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.alert.PriceAlert;
import com.daltatro.etnamobile.android.entities.alert.PriceAlertTab;

/**
 * Defines interface methods for price alerts
 */
public interface PriceAlertData extends BaseData, StreamingData, QuoteReSubscriber<PriceAlert> {

    /**
     * Requests the alerts of the given tab
     */
    void request(PriceAlertTab.Type type);

    void requestPriceAlertByID(Long priceAlertId);
}
