/*
 * Keeps the parent's handling of TradeData but reports its results as VERIFY_REPLACE_TRADE.
 * Subscribers can then tell replace verifications apart from the parent's.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.TradeData;

public class VerifyReplaceOrderMessage extends VerifyOrderMessage {

    public VerifyReplaceOrderMessage(TradeData tradeData) {
        super(tradeData);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.VERIFY_REPLACE_TRADE;
    }
}
