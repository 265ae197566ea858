/*
 * Adds a watchlist id to UserOperation, so a request names both the user and the watchlist it
 * works on; the rename and symbol operations extend it.
 */
package com.daltatro.etnamobile.android.entities.operations;

public class WatchListOperation extends UserOperation {

    private long watchListId;

    public WatchListOperation(String ticket, String authorization, long userId, long watchListId) {
        super(ticket, authorization, userId);
        this.watchListId = watchListId;
    }

    public long getWatchListId() {
        return watchListId;
    }
}
