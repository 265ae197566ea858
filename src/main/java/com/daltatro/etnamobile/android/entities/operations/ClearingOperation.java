/*
 * Adds a clearing number to an authorized operation. It is the base for the mutual fund
 * operations.
 */
package com.daltatro.etnamobile.android.entities.operations;

public class ClearingOperation extends AuthorizedOperation {

    private String clearingNumber;

    public ClearingOperation(String ticket, String authorization, String clearingNumber) {
        super(ticket, authorization);
        this.clearingNumber = clearingNumber;
    }

    public String getClearingNumber() {
        return clearingNumber;
    }
}
