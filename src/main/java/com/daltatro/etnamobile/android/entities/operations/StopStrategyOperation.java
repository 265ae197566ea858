/*
 * Identifies a strategy session to stop for a user and whether its positions should be closed as
 * well, on top of the credentials from UserOperation.
 */
package com.daltatro.etnamobile.android.entities.operations;

public class StopStrategyOperation extends UserOperation {

    private long sessionId;
    private boolean closePositions;

    public StopStrategyOperation(String mTicket, String mAuthorization, long userId,
                                 long sessionId, boolean closePositions) {
        super(mTicket, mAuthorization, userId);
        this.sessionId = sessionId;
        this.closePositions = closePositions;
    }

    public long getSessionId() {
        return sessionId;
    }

    public boolean isClosePositions() {
        return closePositions;
    }
}
