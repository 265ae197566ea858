/*
 * Static helpers over android.util.Log: messages go out at debug level, and throwables at error
 * level with their stack trace.
 */
package com.daltatro.etnamobile.android.utils;

import android.util.Log;

/**
 * Writes to the Android log.
 */
public class Logger {

	private static final String TAG = "Trader";

	public static void printToLog(String message) {
		// String.valueOf turns a null message into the text "null" instead of handing null to Log.
		Log.d(TAG, String.valueOf(message));
	}

	public static void printToLog(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void printToLog(Throwable throwable) {
		Log.e(TAG, String.valueOf(throwable), throwable);
	}
}
