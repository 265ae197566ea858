/*
 * Legacy password recovery. It posts the RecoveryData to the recover-password path, and the reply
 * is tagged RECOVERY.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.RecoveryData;

public class RecoveryMessage extends BaseRestMessage {

    /**
     * Relative to the legacy base URL; it differs from both the class name and the response type
     * name.
     */
    private static final String URL = "recover-password";

    public RecoveryMessage(RecoveryData op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.RECOVERY;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
