/*
 * Requests option expiration dates for the SecurityOperation's security through WebApiMessageStub;
 * the reply is tagged GET_EXPIRATIONS.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.SecurityOperation;

public class GetExpirationsMessage extends WebApiMessageStub {
    public GetExpirationsMessage(SecurityOperation operation) {
        super(operation, ResponseType.GET_EXPIRATIONS);
    }
}
