/*
 * Replaces an existing order using the same TradeData type that PlaceOrderMessage uses; the reply
 * is tagged REPLACE_TRADE.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.TradeData;

public class ReplaceOrderMessage extends WebApiMessageStub {
    public ReplaceOrderMessage(TradeData operation) {
        super(operation, ResponseType.REPLACE_TRADE);
    }
}
