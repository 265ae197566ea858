/*
 * Carries one PriceAlert.Trigger with the ticket, authorization and user id from UserOperation, so
 * a request about a single trigger has both its credentials and its target.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.alert.PriceAlert;

public class TriggerOperation extends UserOperation {

    private PriceAlert.Trigger trigger;

    public TriggerOperation(String mTicket, String mAuthorization, long userId,
                            PriceAlert.Trigger trigger) {
        super(mTicket, mAuthorization, userId);
        this.trigger = trigger;
    }

    public PriceAlert.Trigger getTrigger() {
        return trigger;
    }
}
