package com.daltatro.etnamobile.android;

/**
 * Told when the whole app goes to the background or comes back.
 */
public interface TraderLifecycleDelegate {

	void onAppBackgrounded();

	void onAppForegrounded();
}
