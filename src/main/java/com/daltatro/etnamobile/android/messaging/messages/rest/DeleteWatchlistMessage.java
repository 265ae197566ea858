/*
 * Deletes a watch list. The WatchListOperation goes to WebApiMessageStub, and the reply is tagged
 * DELETE_WATCHLIST.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.WatchListOperation;

public class DeleteWatchlistMessage extends WebApiMessageStub {
    public DeleteWatchlistMessage(WatchListOperation operation) {
        super(operation, ResponseType.DELETE_WATCHLIST);
    }
}
