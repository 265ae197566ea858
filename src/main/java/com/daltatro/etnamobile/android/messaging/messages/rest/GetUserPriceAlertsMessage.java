/*
 * Fetches the user's price alerts. The UserOperation goes to WebApiMessageStub, and the reply is
 * tagged GET_PRICE_ALERTS.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;

public class GetUserPriceAlertsMessage extends WebApiMessageStub {
    public GetUserPriceAlertsMessage(UserOperation operation) {
        super(operation, ResponseType.GET_PRICE_ALERTS);
    }
}
