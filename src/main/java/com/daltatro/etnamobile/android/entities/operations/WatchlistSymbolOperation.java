/*
 * Names one security within a user's watchlist. Its getDetailsMap reports the security id and adds
 * the symbol when the cached watchlist data knows it.
 */
package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.WatchListSecurity;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.FlurryLoggable;

import java.util.HashMap;
import java.util.Map;

public class WatchlistSymbolOperation extends WatchListOperation implements FlurryLoggable {

    private Long securityId;

    public WatchlistSymbolOperation(String ticket, String authorization, long userId,
                                    long watchListId, Long securityId) {
        super(ticket, authorization, userId, watchListId);
        this.securityId = securityId;
    }

    public Long getSecurityId() {
        return securityId;
    }

    @Override
    public Map<String, String> getDetailsMap(Context context) {
        Map<String, String> params = new HashMap<>();
        // securityId must be non-null here, since toString and longValue are called on it.
        params.put("securityId", securityId.toString());
        // Looks up the cached watchlist index.
        final WatchListSecurity security = DataManager.getInstance().getmWatchlistData()
                .getSecurityIndex().get(securityId.longValue());
        // Symbol is added only when the index has an entry with a non-empty symbol; otherwise the
        // map holds just the id.
        if (security != null && security.getSymbol() != null && !security.getSymbol().isEmpty()) {
            params.put("Symbol", security.getSymbol());
        }
        return params;
    }
}
