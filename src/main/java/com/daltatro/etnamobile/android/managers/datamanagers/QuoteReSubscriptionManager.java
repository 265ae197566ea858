package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.Security;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the quotes of one shown set of items subscribed. Each resubscription subscribes the new
 * securities before dropping the old ones, so securities in both sets keep their subscription.
 */
public abstract class QuoteReSubscriptionManager<T> implements QuoteReSubscriber<T> {

    private final QuoteSubscriber<Security> quoteSubscriber;
    private Set<Security> subscribedSecurities = new HashSet<>();

    public QuoteReSubscriptionManager(QuoteSubscriber<Security> quoteSubscriber) {
        this.quoteSubscriber = quoteSubscriber;
    }

    /**
     * Returns the securities whose quotes the given items show
     */
    public abstract Set<Security> extractSecurities(Collection<T> items);

    @Override
    public synchronized void reSubscribeToQuotes(Collection<T> items) {
        Set<Security> securities = extractSecurities(items);
        quoteSubscriber.subscribeToQuotes(securities);
        quoteSubscriber.unsubscribeFromQuotes(subscribedSecurities);
        subscribedSecurities = securities;
    }

    @Override
    public synchronized void unsubscribeFromQuotes() {
        quoteSubscriber.unsubscribeFromQuotes(subscribedSecurities);
        subscribedSecurities = new HashSet<>();
    }
}
