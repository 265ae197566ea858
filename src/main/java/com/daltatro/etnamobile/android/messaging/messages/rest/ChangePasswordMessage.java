/*
 * Legacy password change. The ChangePasswordOperation is sent as POST, the default method, to the
 * change-password path, and the reply is tagged CHANGE_PASSWORD.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.ChangePasswordOperation;

public class ChangePasswordMessage extends BaseRestMessage {

    /**
     * Relative path under the legacy base URL.
     */
    private static final String URL = "change-password";

    public ChangePasswordMessage(ChangePasswordOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.CHANGE_PASSWORD;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
