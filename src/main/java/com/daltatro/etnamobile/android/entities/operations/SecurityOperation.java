/*
 * Wraps one Security for an authorized request.
 */
package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Security;

public class SecurityOperation extends AuthorizedOperation {

    /**
     * The Security object is transient; its id is copied at construction so the numeric id stays
     * in serialized form.
     */
    private transient Security security;
    private long securityId;

    public SecurityOperation(String ticket, String authorization, Security security) {
        super(ticket, authorization);
        this.security = security;
        this.securityId = security.getId();
    }

    public long getSecurityId() {
        return securityId;
    }

    public Security getSecurity() {
        return security;
    }
}
