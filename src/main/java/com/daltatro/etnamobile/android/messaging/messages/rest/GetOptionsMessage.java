/*
 * Requests options described by a GetOptionsOperation through WebApiMessageStub; the reply is
 * tagged GET_OPTIONS.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.GetOptionsOperation;

public class GetOptionsMessage extends WebApiMessageStub {
    public GetOptionsMessage(GetOptionsOperation operation) {
        super(operation, ResponseType.GET_OPTIONS);
    }
}
