/*
 * Legacy PIN entry. It posts the EnterPinOperation to the enter-pin path, and the broadcast reply
 * carries response type ENTER_PIN.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.EnterPinOperation;

public class EnterPinMessage extends BaseRestMessage {

    /**
     * Relative to the legacy base URL, and fixed for every instance.
     */
    private static final String URL = "enter-pin";

    public EnterPinMessage(EnterPinOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.ENTER_PIN;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
