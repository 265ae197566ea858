/*
 * A mutual fund operation whose payload is the swagger BuyMutualFundResource for a purchase.
 */
package com.daltatro.etnamobile.android.entities.operations;

import io.swagger.client.model.BuyMutualFundResource;

public class MutualFundBuyOperation extends MutualFundOperation<BuyMutualFundResource> {

    public MutualFundBuyOperation(String ticket, String authorization, String clearingNumber, BuyMutualFundResource resource) {
        super(ticket, authorization, clearingNumber, resource);
    }
}
