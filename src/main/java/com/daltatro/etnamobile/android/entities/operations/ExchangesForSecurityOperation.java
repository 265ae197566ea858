/*
 * A user operation that names the security whose exchanges are requested.
 */
package com.daltatro.etnamobile.android.entities.operations;

public class ExchangesForSecurityOperation extends UserOperation {

    private Long securityId;

    public ExchangesForSecurityOperation(String ticket, String authorization, long userId, Long securityId) {
        super(ticket, authorization, userId);
        this.securityId = securityId;
    }

    public Long getSecurityId() {
        return securityId;
    }

}
