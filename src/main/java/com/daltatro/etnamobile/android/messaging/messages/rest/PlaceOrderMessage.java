/*
 * Places an order from TradeData via WebApiMessageStub, with the reply tagged PLACE_TRADE.
 * ReplaceOrderMessage takes the same data type.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.TradeData;

public class PlaceOrderMessage extends WebApiMessageStub {
    public PlaceOrderMessage(TradeData operation) {
        super(operation, ResponseType.PLACE_TRADE);
    }
}
