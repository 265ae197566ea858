package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;

import com.daltatro.etnamobile.android.BuildConfig;

import java.io.Serializable;

/**
 * Body of the anonymous legacy requests: which application and version asks. Keeps no Context,
 * so it stays Serializable.
 */
public class RequestData implements Serializable {

    private final String applicationId;
    private final String version;

    public RequestData(Context context) {
        applicationId = context.getPackageName();
        version = BuildConfig.VERSION_NAME;
    }
}
