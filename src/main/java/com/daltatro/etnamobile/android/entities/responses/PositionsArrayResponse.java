/*
 * Carries a list of Position entries as a successful Response, tagged with its response type and
 * the no-error code.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.List;

public class PositionsArrayResponse extends Response<List<Position>> {

    public PositionsArrayResponse(List<Position> result, ResponseType responseType) {
        super(result, responseType);
    }
}
