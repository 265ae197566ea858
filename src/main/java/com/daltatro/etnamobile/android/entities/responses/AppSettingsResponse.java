/*
 * Wraps the app's AppSettings object as a successful Response, so callers read it through
 * getResult with no error code.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.AppSettings;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

public class AppSettingsResponse extends Response<AppSettings> {

    public AppSettingsResponse(AppSettings result, ResponseType responseType) {
        super(result, responseType);
    }
}
