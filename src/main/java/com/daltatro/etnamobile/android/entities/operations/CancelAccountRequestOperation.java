/*
 * Carries the UUID of an account request to cancel, together with the CancelRequestResource body
 * sent with it. The ticket and authorization come from the base class.
 */
package com.daltatro.etnamobile.android.entities.operations;

import io.swagger.client.model.CancelRequestResource;

import java.util.UUID;

public class CancelAccountRequestOperation extends AuthorizedOperation {

    private UUID requestId;
    private CancelRequestResource model;

    public CancelAccountRequestOperation(String ticket, String authorization, UUID requestId, CancelRequestResource model) {
        super(ticket, authorization);
        this.requestId = requestId;
        this.model = model;
    }

    public UUID getRequestId() {
        return requestId;
    }

    public CancelRequestResource getModel() {
        return model;
    }
}
