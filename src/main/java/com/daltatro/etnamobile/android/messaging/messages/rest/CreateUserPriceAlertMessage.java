/*
 * Creates a price alert from a TriggerOperation via WebApiMessageStub; its reply carries response
 * type CREATE_PRICE_ALERT.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.TriggerOperation;

public class CreateUserPriceAlertMessage extends WebApiMessageStub {
    public CreateUserPriceAlertMessage(TriggerOperation operation) {
        super(operation, ResponseType.CREATE_PRICE_ALERT);
    }
}
