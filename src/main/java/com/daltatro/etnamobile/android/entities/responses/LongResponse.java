package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;

public class LongResponse extends Response<Long> {

    /**
     * Takes a primitive, so int arguments widen; builds a success response.
     */
    public LongResponse(long result, ResponseType responseType) {
        super(result, responseType);
    }
}
