/*
 * Carries the session ticket through the base class plus the agreement id, which is set once and
 * has no getter.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Ticket;

/**
 * Accepts the agreement shown during sign-in.
 */
public class AcceptAgreementOperation extends Ticket {

    private final long agreementId;

    public AcceptAgreementOperation(String ticket, long agreementId) {
        super(ticket);
        this.agreementId = agreementId;
    }
}
