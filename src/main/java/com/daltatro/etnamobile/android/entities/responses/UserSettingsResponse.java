/*
 * Wraps the generated-model user trading settings as a successful Response, with the result and
 * type stored by the superclass.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import io.swagger.client.model.UserTradingSettingsModel;

public class UserSettingsResponse extends Response<UserTradingSettingsModel> {
    public UserSettingsResponse(UserTradingSettingsModel result, ResponseType responseType) {
        super(result, responseType);
    }
}
