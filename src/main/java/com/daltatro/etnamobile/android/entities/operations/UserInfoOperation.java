/*
 * Pairs the ticket, handed to Ticket, with the UserInfo holding the new names; that same object
 * reference is stored and returned by getUser.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Ticket;
import com.daltatro.etnamobile.android.entities.UserInfo;

/**
 * Updates the user's names.
 */
public class UserInfoOperation extends Ticket {

    private final UserInfo user;

    public UserInfoOperation(String ticket, UserInfo user) {
        super(ticket);
        this.user = user;
    }

    public UserInfo getUser() {
        return user;
    }
}
