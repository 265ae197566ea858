package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Ticket;

/**
 * Reports an application event for the session's audit trail.
 */
public class AuditOperation extends Ticket {

    private final AuditType type;

    public AuditOperation(String ticket, AuditType type) {
        super(ticket);
        this.type = type;
    }

    /**
     * Names as the server expects them.
     */
    public enum AuditType {
        MOBILE_APPLICATION_MAXIMAZED,
        MOBILE_APPLICATION_MINIMAZED
    }
}
