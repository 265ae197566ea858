package com.daltatro.etnamobile.android.managers.datamanagers;

import java.util.Collection;

/**
 * Defines interface methods for subscribing items to real time quotes
 */
public interface QuoteSubscriber<T> {

    void subscribeToQuotes(Collection<T> items);

    void unsubscribeFromQuotes(Collection<T> items);
}
