/*
 * Adds a numeric symbol id to a Ticket built from the given ticket string.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Ticket;

public class SymbolOperation extends Ticket {

    private long symbolId;

    public SymbolOperation(String ticket, long symbolId) {
        super(ticket);
        this.symbolId = symbolId;
    }
}
