/*
 * Wraps TradeData as a web API message whose reply is tagged VERIFY_TRADE; WebApiMessageStub
 * supplies everything else.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.TradeData;

public class VerifyOrderMessage extends WebApiMessageStub {
    public VerifyOrderMessage(TradeData operation) {
        super(operation, ResponseType.VERIFY_TRADE);
    }
}
