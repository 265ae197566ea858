/*
 * Delivers a list of ChartData points as a successful Response; the base constructor records the
 * no-error code.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.ChartData;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

import java.util.List;

public class ChartDataResponse extends Response<List<ChartData>> {
    public ChartDataResponse(List<ChartData> result, ResponseType responseType) {
        super(result, responseType);
    }
}
