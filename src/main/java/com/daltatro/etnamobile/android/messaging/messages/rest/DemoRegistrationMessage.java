/*
 * Legacy demo registration. It posts plain RequestData to the demo-registration path, and the
 * reply comes back tagged DEMO_REGISTRATION.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.RequestData;

public class DemoRegistrationMessage extends BaseRestMessage {

    /**
     * Fixed path, unlike LoginCustomMessage, whose path the sender supplies.
     */
    private static final String URL = "demo-registration";

    public DemoRegistrationMessage(RequestData op) {
        super(op);
    }

    @Override
    public ResponseType getResponseType() {
        return ResponseType.DEMO_REGISTRATION;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
