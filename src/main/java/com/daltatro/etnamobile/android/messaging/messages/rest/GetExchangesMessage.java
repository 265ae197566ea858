/*
 * REST request for the exchanges list, built from a UserOperation. Results carry GET_EXCHANGES,
 * the relative path is get-exchanges, and the HTTP method is BaseRestMessage's unchanged default.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;

public class GetExchangesMessage extends BaseRestMessage {

    private static final String URL = "get-exchanges";

    public GetExchangesMessage(UserOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.GET_EXCHANGES;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
