/*
 * Adds a symbol to a watch list by handing the WatchlistSymbolOperation to WebApiMessageStub, with
 * ADD_SYMBOL_TO_WATCHLIST as the reply's response type.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.WatchlistSymbolOperation;

public class AddSymbolToWatchlistMessage extends WebApiMessageStub {
    public AddSymbolToWatchlistMessage(WatchlistSymbolOperation operation) {
        super(operation, ResponseType.ADD_SYMBOL_TO_WATCHLIST);
    }
}
