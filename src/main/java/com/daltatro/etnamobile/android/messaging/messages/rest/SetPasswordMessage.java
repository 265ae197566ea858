/*
 * Legacy password set. It posts the SetPasswordOperation to the set-password path, not
 * ChangePasswordMessage's change-password path, and the reply is tagged SET_PASSWORD.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.SetPasswordOperation;

public class SetPasswordMessage extends BaseRestMessage {

    /**
     * Relative to the legacy base URL.
     */
    private static final String URL = "set-password";

    public SetPasswordMessage(SetPasswordOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.SET_PASSWORD;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
