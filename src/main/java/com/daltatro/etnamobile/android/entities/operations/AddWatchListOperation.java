/*
 * A user operation that carries the name of a watch list to add. It reports that name to analytics
 * through getDetailsMap.
 */
package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;

import com.daltatro.etnamobile.android.utils.FlurryLoggable;

import java.util.HashMap;
import java.util.Map;

public class AddWatchListOperation extends UserOperation implements FlurryLoggable {

	private String watchListName;

	public AddWatchListOperation(String ticket, String authorization, long userId, String watchListName) {
		super(ticket, authorization, userId);
		this.watchListName = watchListName;
	}

	public String getWatchListName() {
		return watchListName;
	}

	public void setWatchListName(String watchListName) {
		this.watchListName = watchListName;
	}

    @Override
    public Map<String, String> getDetailsMap(Context context) {
        // A single-entry map keyed "Watchlist Name". Its value is null if the name was never set.
        Map<String, String> watchListNameMap = new HashMap<>();
        watchListNameMap.put("Watchlist Name", watchListName);

        return watchListNameMap;
    }
}
