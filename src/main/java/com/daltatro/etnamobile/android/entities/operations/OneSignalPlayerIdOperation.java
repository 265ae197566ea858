/*
 * Carries a player id string along with the ticket, authorization and user id that UserOperation
 * holds, so one object has both the credentials and the id to send.
 */
package com.daltatro.etnamobile.android.entities.operations;

public class OneSignalPlayerIdOperation extends UserOperation {

    private String uid = null;

    public OneSignalPlayerIdOperation(String ticket,
                                      String authorization,
                                      long userId,
                                      String oneSignalPlayerId) {
        super(ticket, authorization, userId);
        this.uid = oneSignalPlayerId;
    }

    /**
     * Copies ticket, authorization and user id out of an existing operation, so the new request
     * reuses its credentials; operation must be non-null.
     */
    public OneSignalPlayerIdOperation(UserOperation operation, String uid) {
        super(operation.getTicket(), operation.getAuthorization(), operation.getUserId());
        this.uid = uid;
    }

    public String getOSPlayerId() {
        return uid;
    }
}
