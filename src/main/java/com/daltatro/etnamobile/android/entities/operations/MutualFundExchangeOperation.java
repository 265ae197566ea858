/*
 * A mutual fund operation whose payload is the swagger ExchangeMutualFundResource for an exchange
 * between funds.
 */
package com.daltatro.etnamobile.android.entities.operations;

import io.swagger.client.model.ExchangeMutualFundResource;

public class MutualFundExchangeOperation extends MutualFundOperation<ExchangeMutualFundResource> {

    public MutualFundExchangeOperation(String ticket, String authorization, String clearingNumber, ExchangeMutualFundResource resource) {
        super(ticket, authorization, clearingNumber, resource);
    }
}
