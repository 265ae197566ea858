/*
 * Sets up process-wide services when the app starts and relays app foreground and background
 * changes to the rest of the app. onCreate registers one lifecycle handler, starts the analytics
 * and push SDKs, loads environments, sets the tablet flag, and initialises the logger, data,
 * rating and tutorial singletons. It also registers a receiver for the app's local broadcast
 * action. The delegate callbacks send APP_MINIMIZED or APP_MAXIMIZED responses on that same action
 * and notify BiometryManager. A three-value state field, read through isRunning, is moved only by
 * setRunning and onSighOut.
 */
package com.daltatro.etnamobile.android;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.BiometryManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.TutorialManager;
import com.daltatro.etnamobile.android.messaging.impl.MessageBroadcastReceiver;
import com.daltatro.etnamobile.android.push.NotificationOpenedHandler;
import com.daltatro.etnamobile.android.utils.BiometricPromptUtils;
import com.daltatro.etnamobile.android.utils.Constant;
import com.daltatro.etnamobile.android.utils.EventFileLogger;
import com.daltatro.etnamobile.android.utils.Logger;
import com.daltatro.etnamobile.android.utils.RateDialogUtil;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

public class TraderApplication extends MultiDexApplication implements TraderLifecycleDelegate {

	// Application State
	private enum ApplicationState {
		START, STARTED, RUNNING
	}

	/**
	 * Starts at START; setRunning moves it to RUNNING and onSighOut moves it to STARTED, and
	 * nothing in this class sets it back to START.
	 */
	private ApplicationState applicationState = ApplicationState.START;

	@Override
	public void onCreate() {
		super.onCreate();

		// One handler instance is registered for both activity lifecycle and component callbacks,
		// and it is given this object as its TraderLifecycleDelegate.
		TraderLifecycleHandler tlc = new TraderLifecycleHandler(this);
		registerActivityLifecycleCallbacks(tlc);
		registerComponentCallbacks(tlc);

		// Init Flurry
		FlurryAgent.Builder flurryAgentBuilder = new FlurryAgent.Builder()
				.withDataSaleOptOut(true)
				.withCaptureUncaughtExceptions(true)
				.withIncludeBackgroundSessionsInMetrics(true)
				.withLogLevel(Log.VERBOSE).withPerformanceMetrics(
						FlurryPerformance.ALL);
		flurryAgentBuilder.build(this, getString(R.string.flurryApiKey));

		// Add OneSignal handlers
		OneSignal
				.startInit(this)
				.inFocusDisplaying(
						OneSignal.OSInFocusDisplayOption.Notification)
				.setNotificationOpenedHandler(
						new NotificationOpenedHandler(getApplicationContext()))
				.setNotificationReceivedHandler(
						new OneSignal.NotificationReceivedHandler() {
							@Override
							public void notificationReceived(
									OSNotification notification) {
								// Each push notification received while the SDK is running is
								// passed unchanged to the DataManager singleton.
								DataManager.getInstance()
										.notifyPushNotificationReceived(
												notification);
							}
						}).init();

		BiometricPromptUtils.INSTANCE
				.checkIfCanAuthenticate(this);

		AccountInfoStoreManager.loadEnvironments(getBaseContext());

		// Masks the size bits of screenLayout and compares them with LARGE, so LARGE and XLARGE
		// screens both count as tablets; for example, XLARGE (4) >= LARGE (3) gives true, while
		// NORMAL (2) gives false.
		Constant.IS_TABLET = (getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

		// The receiver listens on the same action string that sendResponse broadcasts, so minimize
		// and maximize responses reach it within the process.
		MessageBroadcastReceiver bReceiver = new MessageBroadcastReceiver();
		LocalBroadcastManager.getInstance(this).registerReceiver(bReceiver,
				new IntentFilter("com.daltatro.etnamobile.android.BROADCAST"));

		EventFileLogger.getInstance().init(this);

		DataManager.getInstance().init(this);

		// The rating dialog is set up with a launch count of 10, 5 install days and this app's
		// package name.
		RateDialogUtil.init(getBaseContext()).setLaunchTimes(10).setInstallDays(5).setPackageName(getPackageName());

		TutorialManager.getInstance().init(getBaseContext());

	}

	/**
	 * True only between a setRunning call and the next onSighOut call.
	 */
	public boolean isRunning() {
		return applicationState == ApplicationState.RUNNING;
	}

	public void onSighOut() {
		Logger.printToLog("app state to started");
		applicationState = ApplicationState.STARTED;
	}

	public void setRunning() {
		applicationState = ApplicationState.RUNNING;
	}

	@Override
	public void onAppBackgrounded() {
		sendResponse(this, new Response<>(
				"APP_MINIMIZED", ResponseType.APP_MINIMIZED
		));

		BiometryManager.INSTANCE.appBackgrounded();
	}

	@Override
	public void onAppForegrounded() {
		sendResponse(this, new Response<>(
				"APP_MAXIMIZED", ResponseType.APP_MAXIMIZED
		));

		BiometryManager.INSTANCE.appForegrounded();
	}

	/**
	 * Does nothing when context is null; otherwise the response is put under the
	 * "messageResponseData" extra and delivered only in-process through LocalBroadcastManager.
	 */
	private void sendResponse(Context context, Response response) {
		if (context != null) {
			Intent intent = new Intent("com.daltatro.etnamobile.android.BROADCAST")
					.putExtra("messageResponseData", response);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}
}
