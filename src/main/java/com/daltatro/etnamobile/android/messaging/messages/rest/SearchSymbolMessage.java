/*
 * Searches symbols with SearchSymbolData via WebApiMessageStub; the reply is tagged
 * SEARCH_WATCHLIST_SYMBOL.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.SearchSymbolData;

public class SearchSymbolMessage extends WebApiMessageStub {
    public SearchSymbolMessage(SearchSymbolData operation) {
        super(operation, ResponseType.SEARCH_WATCHLIST_SYMBOL);
    }
}
