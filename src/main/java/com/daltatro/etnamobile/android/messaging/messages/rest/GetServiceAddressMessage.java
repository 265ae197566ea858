/*
 * Legacy request posted to the get-service-address path with plain RequestData. Its reply is
 * tagged INIT rather than with a name matching the class.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.RequestData;

public class GetServiceAddressMessage extends BaseRestMessage {

    /**
     * Relative to the legacy base URL.
     */
    private static final String URL = "get-service-address";

    public GetServiceAddressMessage(RequestData op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.INIT;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
