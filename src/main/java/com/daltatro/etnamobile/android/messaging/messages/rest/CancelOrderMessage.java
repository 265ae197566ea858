/*
 * Cancels an order by passing its CancelOrderData to WebApiMessageStub; the reply arrives with
 * response type CANCEL_ORDER.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.CancelOrderData;

public class CancelOrderMessage extends WebApiMessageStub {
    public CancelOrderMessage(CancelOrderData operation) {
        super(operation, ResponseType.CANCEL_ORDER);
    }
}
