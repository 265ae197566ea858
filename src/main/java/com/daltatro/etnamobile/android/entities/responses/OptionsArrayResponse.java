/*
 * Holds a list of Option entries as a successful Response; the superclass stores the result and
 * the response type.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.Option;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.List;

public class OptionsArrayResponse extends Response<List<Option>> {

    public OptionsArrayResponse(List<Option> result, ResponseType responseType) {
        super(result, responseType);
    }
}
