/*
 * Returns notification subscription entries as a list inside a successful Response; the base
 * constructor sets the response type and the no-error code.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.NotificationInfo;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.List;

public class GetNotificationSubscriptionsResponse extends Response<List<NotificationInfo>> {
    public GetNotificationSubscriptionsResponse(List<NotificationInfo> result, ResponseType responseType) {
        super(result, responseType);
    }
}
