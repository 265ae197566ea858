/*
 * A mutual fund operation whose payload is the swagger LiquidateMutualFundResource, sent with the
 * clearing number.
 */
package com.daltatro.etnamobile.android.entities.operations;

import io.swagger.client.model.LiquidateMutualFundResource;

public class MutualFundLiquidateOperation extends MutualFundOperation<LiquidateMutualFundResource> {

    public MutualFundLiquidateOperation(String ticket, String authorization, String clearingNumber, LiquidateMutualFundResource resource) {
        super(ticket, authorization, clearingNumber, resource);
    }
}
