/*
 * Legacy request that accepts an agreement. It posts the AcceptAgreementOperation to the
 * accept-agreement path, and the reply comes back as a broadcast tagged ACCEPT_AGREEMENT.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.AcceptAgreementOperation;

public class AcceptAgreementMessage extends BaseRestMessage {

    /**
     * Relative to the legacy base URL, and fixed for every instance.
     */
    private static final String URL = "accept-agreement";

    public AcceptAgreementMessage(AcceptAgreementOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.ACCEPT_AGREEMENT;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
