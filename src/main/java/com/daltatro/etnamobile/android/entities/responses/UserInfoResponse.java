/*
 * Packages a UserInfo as a successful Response, storing the given response type alongside the
 * no-error code.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.UserInfo;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

public class UserInfoResponse extends Response<UserInfo> {

    public UserInfoResponse(UserInfo result, ResponseType responseType) {
        super(result, responseType);
    }
}
