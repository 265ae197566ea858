/*
 * Formulas request that reuses WebApiMessageStub with an AuthorizedOperation. Only the
 * GET_FORMULAS response type is set, and no URL is supplied.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.AuthorizedOperation;

public class GetFormulasMessage extends WebApiMessageStub {
    public GetFormulasMessage(AuthorizedOperation authorizedOperation) {
        super(authorizedOperation, ResponseType.GET_FORMULAS);
    }
}
