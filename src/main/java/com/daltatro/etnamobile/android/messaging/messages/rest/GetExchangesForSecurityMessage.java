/*
 * Legacy request for the exchanges of one security. It posts the ExchangesForSecurityOperation to
 * its path, and the reply is tagged GET_EXCHANGES_BY_SYMBOL, a name that differs from the class's.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.ExchangesForSecurityOperation;

public class GetExchangesForSecurityMessage extends BaseRestMessage {

    /**
     * Path relative to the legacy base URL.
     */
    private static final String URL = "get-exchanges-for-security";

    public GetExchangesForSecurityMessage(ExchangesForSecurityOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.GET_EXCHANGES_BY_SYMBOL;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
