/*
 * Legacy login that posts the LoginData to the fixed login path, with the reply tagged LOGIN.
 * LoginCustomMessage is the variant whose path the sender supplies.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.LoginData;

public class LoginMessage extends BaseRestMessage {

    private static final String URL = "login";

    public LoginMessage(LoginData op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.LOGIN;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
