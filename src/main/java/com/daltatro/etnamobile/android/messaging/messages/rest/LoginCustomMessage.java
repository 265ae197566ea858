package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.LoginData;

/**
 * Login sent to an environment's custom sign-in address. The path is given by the sender, because
 * the custom address already names the service.
 */
public class LoginCustomMessage extends BaseRestMessage {

    private final String url;

    public LoginCustomMessage(String url, LoginData loginData) {
        super(loginData);
        this.url = url;
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.LOGIN_CUSTOM;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
