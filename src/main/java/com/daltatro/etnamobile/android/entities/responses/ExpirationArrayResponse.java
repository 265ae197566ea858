/*
 * Holds a list of Expiration entries as a successful Response; the superclass marks it as carrying
 * no error.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.Expiration;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.List;

public class ExpirationArrayResponse extends Response<List<Expiration>> {

    public ExpirationArrayResponse(List<Expiration> result, ResponseType responseType) {
        super(result, responseType);
    }
}
