/*
 * Carries one NotificationInfo subscription together with a user's credentials.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.NotificationInfo;

public class UpdateNotificationSubscriptionOperation extends UserOperation {

    private NotificationInfo subscription;

    public UpdateNotificationSubscriptionOperation(String ticket,
                                                   String authorization,
                                                   long userId,
                                                   NotificationInfo selectedInfo) {
        super(ticket, authorization, userId);
        this.subscription = selectedInfo;
    }

    /**
     * Builds the same request from an existing UserOperation by copying its ticket, authorization
     * and user id, so callers holding one need not unpack it; userOperation must be non-null.
     */
    public UpdateNotificationSubscriptionOperation(UserOperation userOperation, NotificationInfo selectedInfo) {
        super(userOperation.getTicket(), userOperation.getAuthorization(), userOperation.getUserId());
        this.subscription = selectedInfo;
    }

    public NotificationInfo getSubscription() {
        return subscription;
    }
}
