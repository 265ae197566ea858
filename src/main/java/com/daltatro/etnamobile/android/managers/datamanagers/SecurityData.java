package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.Security;

/**
 * Defines interface methods for securities: watch lists, their quotes and quote subscriptions
 */
public interface SecurityData extends QuoteData, QuoteSubscriber<Security>, WatchlistData {

    void clearQuoteData();

    void clearWatchlistData();

    /**
     * Starts the timers that deliver buffered quotes
     */
    void initTimers();
}
