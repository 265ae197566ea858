package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;

/**
 * Defines interface methods for quotes of single securities
 */
public interface QuoteData {

    /**
     * Returns the stored quote of the security
     */
    Quote getQuoteFor(Security security);

    /**
     * Sends the stored quote of the security to listeners as QUOTE_UPDATE
     */
    void requestQuoteFor(Security security);

    void subscribeToQuotes(Security security);

    void unsubscribeFromQuotes(Security security);
}
