/*
 * Sends user feedback as an AuthorizedOperation through WebApiMessageStub; the reply is tagged
 * FEEDBACK.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.AuthorizedOperation;

public class FeedbackMessage extends WebApiMessageStub {
    public FeedbackMessage(AuthorizedOperation operation) {
        super(operation, ResponseType.FEEDBACK);
    }
}
