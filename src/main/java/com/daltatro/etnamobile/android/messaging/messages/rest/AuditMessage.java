/*
 * Legacy audit request. The AuditOperation is posted to the audit path, and the reply comes back
 * as a broadcast tagged AUDIT.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.AuditOperation;

public class AuditMessage extends BaseRestMessage {

    /**
     * Fixed path, unlike LoginCustomMessage, whose path the sender supplies.
     */
    private static final String URL = "audit";

    public AuditMessage(AuditOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.AUDIT;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
