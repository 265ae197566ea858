/*
 * Removes a symbol from a watch list by handing the WatchlistSymbolOperation to WebApiMessageStub;
 * the reply is tagged DELETE_SYMBOL_FROM_WATCHLIST.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.WatchlistSymbolOperation;

public class DeleteSymbolFromWatchlistMessage extends WebApiMessageStub {
    public DeleteSymbolFromWatchlistMessage(WatchlistSymbolOperation operation) {
        super(operation, ResponseType.DELETE_SYMBOL_FROM_WATCHLIST);
    }
}
