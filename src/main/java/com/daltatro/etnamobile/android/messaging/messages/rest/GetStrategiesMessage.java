/*
 * Legacy request for the user's strategies. It posts the UserOperation to the get-strategies path,
 * and the reply is tagged GET_STRATEGIES.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;

public class GetStrategiesMessage extends BaseRestMessage {

    /**
     * Fixed path after the legacy base URL.
     */
    private static final String URL = "get-strategies";

    public GetStrategiesMessage(UserOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.GET_STRATEGIES;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
