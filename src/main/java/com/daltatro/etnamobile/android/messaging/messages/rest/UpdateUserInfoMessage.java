/*
 * Wraps a UserInfoOperation as a REST message for the relative path update-user-info. Its reply is
 * tagged with the UPDATE_USER_INFO response type.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.UserInfoOperation;

public class UpdateUserInfoMessage extends BaseRestMessage {

    private static final String URL = "update-user-info";

    public UpdateUserInfoMessage(UserInfoOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.UPDATE_USER_INFO;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
