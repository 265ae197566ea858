/*
 * Decides when to ask the user to rate the app, and shows that prompt. init must be called first:
 * once per process it raises a launch counter kept in SharedPreferences, records the first run
 * time on the first launch, and works out the days since then. checkAndShow then opens a
 * three-button dialog when either threshold is reached and the user has not yet chosen to rate or
 * chosen never. The button handlers write back to the same preferences, so the counts start over
 * after any choice.
 */
package com.daltatro.etnamobile.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.managers.AlertBuilder;

import java.util.Date;

public class RateDialogUtil {
	/**
	 * Single shared instance. The setters and static methods all act on it, so calling
	 * checkAndShow before init does nothing.
	 */
	private static RateDialogUtil instance = null;

	private static final String RATE_APP_DATA_NAME = "rate_app_data";
	private static final String LAUNCH_COUNTER_NAME = "launch_counter";
	private static final String FIRST_RUN_DATE_NAME = "first_run_date";
	private static final String ALREADY_RATED_NAME = "already_rated";
	
	/**
	 * Stops a second call to init from counting more than one launch per process.
	 */
	private boolean initiated = false;
	private int launchTimesCurrent;
	private int launchTimesRequired = 10;
	private long installDaysCurrent;
	private long installDaysRequired = 5;
	private boolean alreadyRated;
	private String packageName;
	
	private RateDialogUtil() {}
	
	public static RateDialogUtil init(Context context) {
		if (instance == null) {
			instance = new RateDialogUtil();
		}
		if (!instance.initiated) {
			// Read data from SharedPreferences.
			SharedPreferences pref = context.getSharedPreferences(RATE_APP_DATA_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			instance.launchTimesCurrent = pref.getInt(LAUNCH_COUNTER_NAME, 0);
			// The stored counter is raised before any check, so the very first launch reads 1.
			editor.putInt(LAUNCH_COUNTER_NAME, ++instance.launchTimesCurrent);

			// Get the first install date for this application.
			long installDate;
			// On the first launch, or after resetCounters has stored 0, the first run time is set
			// to now.
			if (instance.launchTimesCurrent == 1) {
				installDate = new Date().getTime();
				editor.putLong(FIRST_RUN_DATE_NAME, installDate);
			} else {
				installDate = pref.getLong(FIRST_RUN_DATE_NAME, new Date().getTime());
			}
			
			// Calculate the days.
			instance.installDaysCurrent = (new Date().getTime() - installDate) / 1000 / 60 / 60 / 24;
			
			instance.alreadyRated = pref.getBoolean(ALREADY_RATED_NAME, false);
			instance.initiated = true;
			
			editor.apply();
		}
		return instance;
	}
	
	/**
	 * Writes to the shared instance and returns it, so these calls can be chained after init.
	 */
	public RateDialogUtil setLaunchTimes(int value) {
		instance.launchTimesRequired = value;
		return instance;
	}
	
	public RateDialogUtil setInstallDays(int value) {
		instance.installDaysRequired = value;
		return instance;
	}
	
	public RateDialogUtil setPackageName(String value) {
		instance.packageName = value;
		return instance;
	}
	
	public static void checkAndShow(Activity activity) {
		if ((instance != null) && instance.initiated && !instance.alreadyRated) {
			// Either condition is enough. With the defaults, the prompt appears from the 10th
			// launch or 5 days after the first run, whichever comes first.
			if ((instance.launchTimesCurrent >= instance.launchTimesRequired) || 
					(instance.installDaysCurrent >= instance.installDaysRequired)) {
				show(activity);
			}
		}
	}
	
	private static void show(Activity activity) {
		String applicationName = activity.getString(R.string.applicationNameMobile);
		// The three listeners are passed in the same order as the three button texts.
		AlertBuilder.createAlertWith3Buttons(activity, String.format(activity.getString(R.string.rateDialogTitle), applicationName),
				String.format(activity.getString(R.string.rateDialogMessage), applicationName),
				R.string.rateDialogBtnNow, R.string.rateDialogBtnNever, R.string.rateDialogBtnRemindLater,
				new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String packageId = instance.packageName;
						String url = "market://details?id=" + packageId;
						// Tries the store app's market link first, and falls back to the web page
						// when no activity handles that link.
						try {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						} catch (ActivityNotFoundException anfe) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
						}
						// resetCounters clears alreadyRated, so setAlreadyRated must come after it
						// or the choice would not stick.
						resetCounters(activity);
						setAlreadyRated(activity);
						dialog.dismiss();
					}
				}, 
				new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						resetCounters(activity);
						setAlreadyRated(activity);
						dialog.dismiss();
					}
				}, 
				new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only starts the counts over, so the prompt comes back once a threshold
						// is met again.
						resetCounters(activity);
						dialog.dismiss();
					}
				}
			).show();
	}
	
	private static void setAlreadyRated(Context context) {
		instance.alreadyRated = true;
		SharedPreferences rdPref = context.getSharedPreferences(RATE_APP_DATA_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = rdPref.edit();
		editor.putBoolean(ALREADY_RATED_NAME, instance.alreadyRated);
		editor.apply();
	}
	
	/**
	 * Clears the values in memory and stores a zero counter with now as the first run time. Since
	 * initiated stays true, the stored values are only read by init on a later process start.
	 */
	private static void resetCounters(Context context) {
		SharedPreferences rdPref = context.getSharedPreferences(RATE_APP_DATA_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = rdPref.edit();
		instance.launchTimesCurrent = 0;
		instance.installDaysCurrent = 0;
		instance.alreadyRated = false;
        editor.putInt(LAUNCH_COUNTER_NAME, 0);
		editor.putLong(FIRST_RUN_DATE_NAME, new Date().getTime());
        editor.putBoolean(ALREADY_RATED_NAME, instance.alreadyRated);
        editor.apply();
	}
}
