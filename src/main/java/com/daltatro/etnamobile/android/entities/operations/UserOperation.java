/*
 * Adds a user id to the ticket and authorization of AuthorizedOperation; many operations in this
 * package extend it.
 */
package com.daltatro.etnamobile.android.entities.operations;

public class UserOperation extends AuthorizedOperation {

    private long userId;

    public UserOperation(String ticket, String authorization, long userId) {
        super(ticket, authorization);
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
