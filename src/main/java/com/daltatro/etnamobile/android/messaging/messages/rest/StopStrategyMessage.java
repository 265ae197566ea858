/*
 * Legacy request that stops a strategy. It posts the StopStrategyOperation to the stop-strategy
 * path, and the reply is tagged STOP_STRATEGY.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.StopStrategyOperation;

public class StopStrategyMessage extends BaseRestMessage {

    /**
     * Fixed path after the legacy base URL.
     */
    private static final String URL = "stop-strategy";

    public StopStrategyMessage(StopStrategyOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.STOP_STRATEGY;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
