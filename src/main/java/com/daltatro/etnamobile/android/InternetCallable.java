/*
 * Checks connectivity on demand. The ConnectivityManager is fetched once through the application
 * context, and each call reads whichever network is currently active.
 */
package com.daltatro.etnamobile.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Callable;

/**
 * Answers whether the device has a connected network.
 */
public class InternetCallable implements Callable<Boolean> {

	private final ConnectivityManager connectivityManager;

	public InternetCallable(Context context) {
		connectivityManager = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Override
	public Boolean call() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives null and so false, and an active network that is not connected
		// also gives false.
		return networkInfo != null && networkInfo.isConnected();
	}
}
