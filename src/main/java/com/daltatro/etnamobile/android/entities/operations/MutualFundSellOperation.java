/*
 * A mutual fund operation whose payload is the swagger SellMutualFundResource, sent with the
 * clearing number.
 */
package com.daltatro.etnamobile.android.entities.operations;

import io.swagger.client.model.SellMutualFundResource;

public class MutualFundSellOperation extends MutualFundOperation<SellMutualFundResource> {

    public MutualFundSellOperation(String ticket, String authorization, String clearingNumber, SellMutualFundResource resource) {
        super(ticket, authorization, clearingNumber, resource);
    }
}
