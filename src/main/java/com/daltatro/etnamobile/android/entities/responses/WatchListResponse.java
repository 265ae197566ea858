/*
 * Carries a watch list as the result of a reply, along with the response type that listeners check
 * before reading it.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

public class WatchListResponse extends Response<WatchList> {

    public WatchListResponse(WatchList result, ResponseType responseType) {
        super(result, responseType);
    }
}
