/*
 * Holds the ticket, passed to Ticket, and the typed PIN, which setPin can replace after
 * construction; PIN creation extends it.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Ticket;

/**
 * The PIN step of sign-in.
 */
public class EnterPinOperation extends Ticket {

    private String pin;

    public EnterPinOperation(String ticket, String pin) {
        super(ticket);
        this.pin = pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
