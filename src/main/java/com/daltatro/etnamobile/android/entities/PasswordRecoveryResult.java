package com.daltatro.etnamobile.android.entities;

import java.io.Serializable;

/**
 * Credentials a finished password recovery hands back to the login screen.
 */
public class PasswordRecoveryResult implements Serializable {
    private final String login;
    private final String password;

    public PasswordRecoveryResult(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
