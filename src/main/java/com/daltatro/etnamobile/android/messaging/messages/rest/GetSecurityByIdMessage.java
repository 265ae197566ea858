/*
 * Looks up securities by id with a SecurityListOperation passed to WebApiMessageStub; the reply
 * carries GET_SECURITY_BY_ID.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.SecurityListOperation;

public class GetSecurityByIdMessage extends WebApiMessageStub {
    public GetSecurityByIdMessage(SecurityListOperation operation) {
        super(operation, ResponseType.GET_SECURITY_BY_ID);
    }
}
