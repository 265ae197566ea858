/*
 * Password change request: the ticket goes to the Ticket base, the old and new passwords are fixed
 * at construction, and only the new one has a getter.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Ticket;

public class ChangePasswordOperation extends Ticket {

    private final String oldPassword;
    private final String newPassword;

    public ChangePasswordOperation(String ticket, String oldPassword, String newPassword) {
        super(ticket);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
