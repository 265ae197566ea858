/*
 * Extends a chart request with a time window, and converts either kind of chart request into the
 * swagger ChartHistoryRequestModel. The window is given in milliseconds and stored in seconds,
 * which is the unit later passed to the model.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.enums.ChartPeriod;

import io.swagger.client.model.ChartHistoryRequestModel;
import io.swagger.client.model.SecurityHistoryRequestSettings;
import io.swagger.client.model.SecuritySignature;

import java.util.ArrayList;

public class ChartDataRequestExt extends ChartDataRequest {

    private Long start;
    private Long end;

    public ChartDataRequestExt(String ticket, String authorization, Security security, Integer period, Integer interval,
                               Long fromTime, Long toTime) {
        super(ticket, authorization, security, period, interval);
        // Integer division converts milliseconds to seconds and drops any remainder, so 1500
        // becomes 1. A null argument throws NullPointerException on unboxing.
        this.start = fromTime/1000;
        this.end = toTime/1000;
    }

    public Long getStart() {
        return start;
    }

    public Long getEnd() {
        return end;
    }

    /**
     * Accepts a plain ChartDataRequest or this subclass. It sets the symbol, interval and period
     * in both cases, but sets the date range only for the subclass.
     */
    public static ChartHistoryRequestModel convertToModel(ChartDataRequest recreateHistoryRequest) {
        ChartHistoryRequestModel chartHistoryRequestModel = new ChartHistoryRequestModel();
        chartHistoryRequestModel.setSecurity(new SecuritySignature().symbol(recreateHistoryRequest.getSecurityKey()));
        // The numeric period is mapped to its REST string through ChartPeriod.getByPeriodValue.
        chartHistoryRequestModel.setSecurityHistorySettings(new SecurityHistoryRequestSettings()
                .interval(recreateHistoryRequest.getInterval())
                .period(ChartPeriod.getByPeriodValue(recreateHistoryRequest.getPeriod()).getRestString()));
        // Always sends an empty indicator list.
        chartHistoryRequestModel.setIndicatorsHistorySettings(new ArrayList<>());
        // start and end are narrowed to int seconds here. A plain ChartDataRequest leaves both
        // dates unset on the model.
        if (recreateHistoryRequest instanceof ChartDataRequestExt) {
            chartHistoryRequestModel.getSecurityHistorySettings()
                    .startDate(((ChartDataRequestExt)recreateHistoryRequest).start.intValue())
                    .endDate(((ChartDataRequestExt)recreateHistoryRequest).end.intValue());
        }
        return chartHistoryRequestModel;
    }
}
