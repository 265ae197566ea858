/*
 * Requests a web API token by passing a TokenOperation and GET_WEB_API_TOKEN to WebApiMessageStub,
 * which supplies no URL of its own.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.TokenOperation;

public class GetTokenMessage extends WebApiMessageStub {

    public GetTokenMessage(TokenOperation tokenOperation) {
        super(tokenOperation, ResponseType.GET_WEB_API_TOKEN);
    }
}
