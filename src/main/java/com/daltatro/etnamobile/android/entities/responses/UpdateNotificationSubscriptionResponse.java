/*
 * Wraps one updated NotificationInfo as a successful Response; the superclass sets its response
 * type and the no-error code.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.NotificationInfo;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

/**
 * Notification response class
 */
public class UpdateNotificationSubscriptionResponse extends Response<NotificationInfo> {
    public UpdateNotificationSubscriptionResponse(NotificationInfo result, ResponseType responseType) {
        super(result, responseType);
    }
}
