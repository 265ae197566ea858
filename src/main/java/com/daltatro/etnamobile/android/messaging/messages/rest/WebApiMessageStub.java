/*
 * Generic message that takes its response type as a constructor argument instead of a subclass
 * override. GetFormulasMessage and GetTokenMessage both share it this way.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;

public class WebApiMessageStub extends BaseRestMessage {
    private ResponseType responseType;

    public WebApiMessageStub(Object authorizedOperation, ResponseType responseType) {
        super(authorizedOperation);
        this.responseType = responseType;
    }

    @Override
    public ResponseType getResponseType() {
        return responseType;
    }

    @Override
    public String getUrl() {
        // Null for every instance of this class.
        return null;
    }
}
