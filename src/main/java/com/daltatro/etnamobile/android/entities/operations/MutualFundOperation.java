/*
 * A clearing operation that carries a payload of type R. Each subclass fixes R to a swagger
 * resource, or to an Integer order id.
 */
package com.daltatro.etnamobile.android.entities.operations;

public class MutualFundOperation<R> extends ClearingOperation {

    private R resource;

    public MutualFundOperation(String ticket, String authorization, String clearingNumber, R resource) {
        super(ticket, authorization, clearingNumber);
        this.resource = resource;
    }

    public R getResource() {
        return resource;
    }
}
