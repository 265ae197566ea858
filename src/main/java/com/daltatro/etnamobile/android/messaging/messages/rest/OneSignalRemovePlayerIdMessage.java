/*
 * Removes a OneSignal player id, taking the same OneSignalPlayerIdOperation as the registering
 * message; the reply is tagged DELETE_OS_PLAYER_ID.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.OneSignalPlayerIdOperation;

public class OneSignalRemovePlayerIdMessage extends WebApiMessageStub {
    public OneSignalRemovePlayerIdMessage(OneSignalPlayerIdOperation operation) {
        super(operation, ResponseType.DELETE_OS_PLAYER_ID);
    }
}
