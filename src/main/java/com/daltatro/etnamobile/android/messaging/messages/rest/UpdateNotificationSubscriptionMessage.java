/*
 * Changes a notification subscription. The UpdateNotificationSubscriptionOperation goes to
 * WebApiMessageStub, and the reply is tagged UPDATE_NOTIFICATION_SUBSCRIPTION.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.UpdateNotificationSubscriptionOperation;

public class UpdateNotificationSubscriptionMessage extends WebApiMessageStub {
    public UpdateNotificationSubscriptionMessage(UpdateNotificationSubscriptionOperation operation) {
        super(operation, ResponseType.UPDATE_NOTIFICATION_SUBSCRIPTION);
    }
}
