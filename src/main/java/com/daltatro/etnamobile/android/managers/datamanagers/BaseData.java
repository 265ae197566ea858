package com.daltatro.etnamobile.android.managers.datamanagers;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.responses.Response;

/**
 * Defines fundamental interface methods every data manager has
 */
public interface BaseData {

    /**
     * Prepares the manager with the application context
     * @param context application context
     */
    void initResources(Context context);

    /**
     * Drops all cached data
     */
    void clearData();

    /**
     * Handles a successful response before listeners get it; may replace its result
     * @param response incoming response
     */
    void processEvent(Response response);
}
