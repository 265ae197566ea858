/*
 * Requests chart data for a ChartDataRequest through WebApiMessageStub; the reply is tagged
 * VIEW_CHART.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.ChartDataRequest;

public class ChartDataMessage extends WebApiMessageStub {
    public ChartDataMessage(ChartDataRequest operation) {
        super(operation, ResponseType.VIEW_CHART);
    }
}
