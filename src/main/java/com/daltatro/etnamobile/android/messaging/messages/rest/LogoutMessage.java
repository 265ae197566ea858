/*
 * Legacy logout. It posts a Ticket as the data, not an operation object, to the logout path, and
 * the reply is tagged LOGOUT.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.Ticket;

public class LogoutMessage extends BaseRestMessage {

    private static final String URL = "logout";

    public LogoutMessage(Ticket op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.LOGOUT;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
