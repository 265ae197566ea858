/*
 * Targets one watchlist of a user, through WatchListOperation, and carries the name it should get.
 * getDetailsMap reports that name under the key "New Watchlist Name".
 */
package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;

import com.daltatro.etnamobile.android.utils.FlurryLoggable;

import java.util.HashMap;
import java.util.Map;

public class RenameWatchlistOperation extends WatchListOperation
        implements FlurryLoggable{

    private String newWatchListName;

    public RenameWatchlistOperation(String ticket, String authorization, long userId,
                                    long watchListId, String newWatchListName) {
        super(ticket, authorization, userId, watchListId);
        this.newWatchListName = newWatchListName;
    }

    public String getNewWatchListName() {
        return newWatchListName;
    }

    /**
     * Lets the target name change after construction; getDetailsMap reads the field on each call,
     * so it reports the latest value.
     */
    public void setNewWatchListName(String newWatchListName) {
        this.newWatchListName = newWatchListName;
    }

    @Override
    public Map<String, String> getDetailsMap(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("New Watchlist Name", newWatchListName);
        return params;
    }
}
