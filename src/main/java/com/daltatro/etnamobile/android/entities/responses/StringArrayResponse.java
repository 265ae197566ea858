/*
 * Holds a plain list of strings as a successful Response, with the no-error code set by the
 * superclass.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.List;

public class StringArrayResponse extends Response<List<String>> {

    public StringArrayResponse(List<String> result, ResponseType responseType) {
        super(result, responseType);
    }
}
