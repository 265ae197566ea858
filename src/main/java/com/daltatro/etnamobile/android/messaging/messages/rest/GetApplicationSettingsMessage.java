/*
 * Describes the REST request for application settings. Results are tagged GET_APP_SETTINGS, the
 * relative path is get-application-settings, and the HTTP method is set to GET by this class.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.AuthorizedOperation;

import org.springframework.http.HttpMethod;

public class GetApplicationSettingsMessage extends BaseRestMessage {

    private static final String URL = "get-application-settings";

    public GetApplicationSettingsMessage(AuthorizedOperation op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.GET_APP_SETTINGS;
    }

    @Override
    public HttpMethod getHttpMethod() {
        // Set here explicitly. The other BaseRestMessage subclasses in this package leave the
        // method to the base class.
        return HttpMethod.GET;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
