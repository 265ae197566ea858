/*
 * Holds a list of WatchList entries as a successful Response, tagged with its response type and
 * the no-error code.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.List;

public class WatchListArrayResponse extends Response<List<WatchList>> {
    public WatchListArrayResponse(List<WatchList> result, ResponseType responseType) {
        super(result, responseType);
    }
}
