/*
 * Renames a watch list using a RenameWatchlistOperation handed to WebApiMessageStub; the reply is
 * tagged RENAME_WATCHLIST.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.RenameWatchlistOperation;

public class RenameWatchlistMessage extends WebApiMessageStub {
    public RenameWatchlistMessage(RenameWatchlistOperation operation) {
        super(operation, ResponseType.RENAME_WATCHLIST);
    }
}
