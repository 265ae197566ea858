/*
 * Adds the user name and password to RequestData, which takes the application id and version from
 * the Context; setPassword can replace the password afterwards.
 */
package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;

/**
 * Legacy sign-in with user name and password.
 */
public class LoginData extends RequestData {

    private String login;
    private String password;

    public LoginData(Context context, String login, String password) {
        super(context);
        this.login = login;
        this.password = password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
