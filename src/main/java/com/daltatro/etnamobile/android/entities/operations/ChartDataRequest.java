/*
 * Holds the parameters for a chart data request for one security: symbol, id, period and interval.
 * These are read later by ChartDataRequestExt.convertToModel.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Security;

public class ChartDataRequest extends AuthorizedOperation {
    private String securityKey;
    private Integer interval;
    private Integer period;
    private Long securityId;

    public ChartDataRequest(String ticket, String authorization, Security security, Integer period, Integer interval) {
        super(ticket, authorization);
        // security must be non-null. Only its symbol and id are copied, and the Security object
        // itself is not kept.
        this.securityKey = security.getSymbol();
        this.securityId = security.getId();
        this.period = period;
        this.interval = interval;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public Integer getPeriod() {
        return period;
    }

    public Integer getInterval() {
        return interval;
    }

    public Long getSecurityId() {
        return securityId;
    }
}
