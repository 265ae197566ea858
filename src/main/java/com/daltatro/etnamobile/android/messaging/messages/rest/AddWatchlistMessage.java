/*
 * Creates a watch list by passing the AddWatchListOperation to WebApiMessageStub; the reply is
 * tagged ADD_WATCHLIST.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.AddWatchListOperation;

public class AddWatchlistMessage extends WebApiMessageStub {
    public AddWatchlistMessage(AddWatchListOperation operation) {
        super(operation, ResponseType.ADD_WATCHLIST);
    }
}
