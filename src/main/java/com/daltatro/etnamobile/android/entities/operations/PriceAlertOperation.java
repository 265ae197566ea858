/*
 * Pairs a PriceAlert with the ticket, authorization and user id inherited from UserOperation, so
 * one object carries both the credentials and the alert a request acts on.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.alert.PriceAlert;

public class PriceAlertOperation extends UserOperation {

    private PriceAlert alert;

    public PriceAlertOperation(String mTicket, String mAuthorization, long userId,
                               PriceAlert alert) {
        super(mTicket, mAuthorization, userId);
        this.alert = alert;
    }

    public PriceAlert getPriceAlert() {
        return alert;
    }
}
