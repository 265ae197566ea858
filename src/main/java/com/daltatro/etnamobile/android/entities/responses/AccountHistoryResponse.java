/*
 * Carries a list of generated-model account value items as a successful Response, tagged with the
 * given response type.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import io.swagger.client.model.AccountValueItem;

import java.util.List;

public class AccountHistoryResponse extends Response<List<AccountValueItem>> {
    public AccountHistoryResponse(List<AccountValueItem> result, ResponseType responseType) {
        super(result, responseType);
    }
}
