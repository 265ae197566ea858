/*
 * Registers the OneSignal player id from the operation via WebApiMessageStub; the reply is tagged
 * POST_OS_PLAYER_ID.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.OneSignalPlayerIdOperation;

public class OneSignalPlayerIdMessage extends WebApiMessageStub {
    public OneSignalPlayerIdMessage(OneSignalPlayerIdOperation operation) {
        super(operation, ResponseType.POST_OS_PLAYER_ID);
    }
}
