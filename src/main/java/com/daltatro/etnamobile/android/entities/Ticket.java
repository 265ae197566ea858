package com.daltatro.etnamobile.android.entities;

import java.io.Serializable;

/**
 * Legacy session ticket; base of the operations sent with it. Serializable, because operations
 * travel inside responses put into Intents.
 */
public class Ticket implements Serializable {
    private String ticket;

    public Ticket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicket() {
        return ticket;
    }
}
