/*
 * Carries a VerifyOrderInfo as a successful Response; the base constructor records the response
 * type and the no-error code.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.VerifyOrderInfo;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

public class VerifyOrderResponse extends Response<VerifyOrderInfo> {

    public VerifyOrderResponse(VerifyOrderInfo result, ResponseType responseType) {
        super(result, responseType);
    }
}
