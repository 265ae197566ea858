/*
 * Packages a Balance as a successful Response; the superclass constructor sets the no-error code
 * and the response type.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.Balance;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

public class BalanceResponse extends Response<Balance> {

    public BalanceResponse(Balance result, ResponseType responseType) {
        super(result, responseType);
    }
}
