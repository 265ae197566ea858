/*
 * REST request for user information, built from an AuthorizedOperation. Results are tagged
 * GET_USER_INFO, the relative path is get-user-info, and the HTTP method is left to
 * BaseRestMessage.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.AuthorizedOperation;

public class UserInfoMessage extends BaseRestMessage {

    private static final String URL = "get-user-info";

    public UserInfoMessage(AuthorizedOperation authorizedOperation) {
        super(authorizedOperation);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.GET_USER_INFO;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
