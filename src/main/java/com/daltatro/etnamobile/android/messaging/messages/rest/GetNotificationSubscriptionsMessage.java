/*
 * Fetches the user's notification subscriptions. The UserOperation goes to WebApiMessageStub, and
 * the reply carries GET_NOTIFICATION_SUBSCRIPTIONS.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;

public class GetNotificationSubscriptionsMessage extends WebApiMessageStub {
    public GetNotificationSubscriptionsMessage(UserOperation operation) {
        super(operation, ResponseType.GET_NOTIFICATION_SUBSCRIPTIONS);
    }
}
