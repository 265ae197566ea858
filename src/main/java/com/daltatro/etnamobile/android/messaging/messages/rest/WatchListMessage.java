/*
 * Requests watch lists for a UserOperation. Responses are tagged GET_WATCHLISTS, the path is the
 * relative get-watch-lists, and the HTTP method comes from BaseRestMessage unchanged.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;

public class WatchListMessage extends BaseRestMessage {

    private static final String URL = "get-watch-lists";

    public WatchListMessage(UserOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.GET_WATCHLISTS;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
