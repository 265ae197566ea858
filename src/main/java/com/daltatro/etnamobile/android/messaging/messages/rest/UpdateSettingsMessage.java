/*
 * Sends updated user settings from an UpdateSettingsOperation via WebApiMessageStub; the reply is
 * tagged SET_USER_SETTINGS, not with an UPDATE name.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.UpdateSettingsOperation;

public class UpdateSettingsMessage extends WebApiMessageStub {
    public UpdateSettingsMessage(UpdateSettingsOperation operation) {
        super(operation, ResponseType.SET_USER_SETTINGS);
    }
}
