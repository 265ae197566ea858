/*
 * Tells the base quote re-subscription manager which securities a set of order legs needs, by
 * collecting each leg's security into a set. Subscribing itself is left to the base and the given
 * subscriber.
 */
package com.daltatro.etnamobile.android.managers;

import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteReSubscriptionManager;
import com.daltatro.etnamobile.android.managers.datamanagers.QuoteSubscriber;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the quotes of the legs on a multi-leg ticket subscribed.
 */
public class LegSubscriptionManager extends QuoteReSubscriptionManager<AdvancedLeg> {

    public LegSubscriptionManager(QuoteSubscriber<Security> quoteSubscriber) {
        super(quoteSubscriber);
    }

    @Override
    public Set<Security> extractSecurities(Collection<AdvancedLeg> legs) {
        // A HashSet merges legs on the same security by Security's equality; for example, two legs
        // on one security give one entry.
        Set<Security> securities = new HashSet<>();
        for (AdvancedLeg leg : legs) {
            securities.add(leg.getSecurity());
        }
        return securities;
    }
}
