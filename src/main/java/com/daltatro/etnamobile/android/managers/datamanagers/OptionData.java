package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.Expiration;
import com.daltatro.etnamobile.android.entities.Option;
import com.daltatro.etnamobile.android.entities.Security;

import java.util.List;

/**
 *
 * Defines interface methods for Option Chain data
 *
 */
public interface OptionData extends BaseData, QuoteReSubscriber<Option> {


   /**
     * Requests option chains corresponding to given Security and expiration
     *
     * @param security parent {@link com.daltatro.etnamobile.android.entities.Security} of options
     * @param expiration date of options
     * @param quantity number of options to be returned
     * @param strikePrice strike price of the options
     */
    void requestOptions(Security security, Expiration expiration, Integer quantity, Double strikePrice);


    /**
     * Subscribe given legs into real time updates
     *
     * @param legs list of advanced legs
     */
    void subscribeLegsToQuotes(List<AdvancedLeg> legs);


    /**
     * unsubscribes already subscribed legs for an order from real time quote updates
     */
    void unsubscribeLegsFromQuotes();

}
