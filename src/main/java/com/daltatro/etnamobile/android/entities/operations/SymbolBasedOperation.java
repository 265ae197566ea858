/*
 * Holds a symbol string for an authorized request and reports it under the key "Symbol" through
 * getDetailsMap.
 */
package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;

import com.daltatro.etnamobile.android.utils.FlurryLoggable;

import java.util.HashMap;
import java.util.Map;

public class SymbolBasedOperation extends AuthorizedOperation implements FlurryLoggable {

    private String symbol;

    public SymbolBasedOperation(String mTicket, String mAuthorization, String symbol) {
        super(mTicket, mAuthorization);
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }


    /**
     * Builds a fresh map on each call; a null symbol is stored as a null value, which HashMap
     * allows.
     */
    @Override
    public Map<String, String> getDetailsMap(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("Symbol", symbol);
        return params;
    }
}
