/*
 * Legacy request for one page of signals. It posts the GetSignalsOperation to the get-signals-page
 * path, and the reply is tagged GET_SIGNALS_PAGE.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.GetSignalsOperation;

public class GetSignalsMessage extends BaseRestMessage {

    /**
     * Relative path under the legacy base URL.
     */
    private static final String URL = "get-signals-page";

    public GetSignalsMessage(GetSignalsOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.GET_SIGNALS_PAGE;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
