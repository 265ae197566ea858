package com.daltatro.etnamobile.android.utils;

import android.content.Context;

import java.util.Map;

/**
 * An object that describes itself as analytics event parameters.
 */
public interface FlurryLoggable {

	Map<String, String> getDetailsMap(Context context);
}
