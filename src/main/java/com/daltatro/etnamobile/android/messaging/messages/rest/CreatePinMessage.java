/*
 * Legacy PIN creation. It posts the CreatePinOperation to the create-pin path, and its reply is
 * broadcast with response type CREATE_PIN.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.CreatePinOperation;

public class CreatePinMessage extends BaseRestMessage {

    /**
     * Relative to the legacy base URL.
     */
    private static final String URL = "create-pin";

    public CreatePinMessage(CreatePinOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.CREATE_PIN;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
