/*
 * Wraps a list of WatchListSecurity entries as a successful Response; the superclass records the
 * given response type and the no-error code.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.List;

public class SecurityArrayResponse extends Response<List<WatchListSecurity>> {

    public SecurityArrayResponse(List<WatchListSecurity> result, ResponseType responseType) {
        super(result, responseType);
    }
}
