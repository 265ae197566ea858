/*
 * Carries the ticket, handed to Ticket, and the password chosen in this sign-in step; both are
 * fixed at construction and only read afterwards.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Ticket;

/**
 * The set-password step of sign-in (AuthStep 4).
 */
public class SetPasswordOperation extends Ticket {

    private final String password;

    public SetPasswordOperation(String ticket, String password) {
        super(ticket);
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
