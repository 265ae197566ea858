package com.daltatro.etnamobile.android.managers.datamanagers;

import java.util.Collection;

/**
 * Defines interface methods for keeping the quotes of a shown set of items subscribed
 */
public interface QuoteReSubscriber<T> {

    /**
     * Subscribes quotes of the given items in place of the ones subscribed before
     */
    void reSubscribeToQuotes(Collection<T> items);

    /**
     * Drops the quote subscriptions made by {@link #reSubscribeToQuotes(Collection)}
     */
    void unsubscribeFromQuotes();
}
