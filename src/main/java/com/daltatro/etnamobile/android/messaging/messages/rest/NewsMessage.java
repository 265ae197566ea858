/*
 * Requests news for the symbol in a SymbolBasedOperation via WebApiMessageStub; the reply is
 * tagged GET_NEWS.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.SymbolBasedOperation;

public class NewsMessage extends WebApiMessageStub {
    public NewsMessage(SymbolBasedOperation operation) {
        super(operation, ResponseType.GET_NEWS);
    }
}
