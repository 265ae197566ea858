/*
 * Fetches the user's settings. The UserOperation goes to WebApiMessageStub, and the reply is
 * tagged GET_USER_SETTINGS.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;

public class GetSettingsMessage extends WebApiMessageStub {
    public GetSettingsMessage(UserOperation operation) {
        super(operation, ResponseType.GET_USER_SETTINGS);
    }
}
