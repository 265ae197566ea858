/*
 * A mutual fund operation whose payload is just the Integer id of the order to cancel.
 */
package com.daltatro.etnamobile.android.entities.operations;

public class MutualFundCancelOperation extends MutualFundOperation<Integer> {

    public MutualFundCancelOperation(String ticket, String authorization, String clearingNumber, Integer orderId) {
        super(ticket, authorization, clearingNumber, orderId);
    }
}
