/*
 * Requests an account's positions. The AccountOperation, as for BalanceMessage, goes to
 * WebApiMessageStub, and the reply is tagged GET_POSITIONS.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.AccountOperation;

public class PositionsMessage extends WebApiMessageStub {
    public PositionsMessage(AccountOperation operation) {
        super(operation, ResponseType.GET_POSITIONS);
    }
}
