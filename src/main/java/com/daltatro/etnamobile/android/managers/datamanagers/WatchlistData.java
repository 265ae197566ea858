package com.daltatro.etnamobile.android.managers.datamanagers;

import android.content.Context;
import android.util.LongSparseArray;

import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.WatchListSecurity;

/**
 *
 * Defines interface methods for Watchlist data
 *
 */
public interface WatchlistData extends BaseData, StreamingData, QuoteReSubscriber<WatchListSecurity> {

    /**
     * Clears cached watch list data
     */
    void clearWatchListCache();


    /**
     * Requests watch lists for current user
     */
    void requestWatchLists();


    /**
     * Sets {@code watchList} as current watch list among other watch lists of current user
     * @param watchList watch list to become active
     */
    void setCurrentWatchList(Context context, WatchList watchList);


    /**
     * Returns underlying security of given option security, if any
     * @param option - the security object to find underlying security for.
     * @return underlyingSecurity
     */
    Security getUnderlyingSecurityIfAny(Security option);

    /**
     * Returns the watch list with given id
     *
     * @param watchListId id of the watch list
     * @return watch list with given id
     */
    WatchList getWatchListById(Long watchListId);


    /**
     * Serves security index of Watchlist securities
     * @return security index of presently active watch list
     */
    
    LongSparseArray<WatchListSecurity> getSecurityIndex();


    /**
     * Requests current watch list for the user
     *
     * @param context - application context
     */
    void requestCurrentWatchList(Context context);

    /**
     * Looks up a watch list security with respect to signature
     * @param signature signature of the quote data update
     * @return matching watch list security
     */
    WatchListSecurity tryFindSecurityBySignature(String signature);



}
