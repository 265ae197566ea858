package com.daltatro.etnamobile.android;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Detects when the app's UI leaves the screen (TRIM_MEMORY_UI_HIDDEN) and when an activity is
 * resumed after that, and reports both to the delegate. Moving between the app's own activities
 * reports nothing.
 */
public class TraderLifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

	private final TraderLifecycleDelegate delegate;
	private boolean appInBackground = false;

	public TraderLifecycleHandler(TraderLifecycleDelegate delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		if (appInBackground) {
			appInBackground = false;
			delegate.onAppForegrounded();
		}
	}

	@Override
	public void onTrimMemory(int level) {
		if (level == TRIM_MEMORY_UI_HIDDEN && !appInBackground) {
			appInBackground = true;
			delegate.onAppBackgrounded();
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onLowMemory() {
	}
}
