/*
 * Keeps the user's settings and notification subscriptions in one ExtendedUserSettings object and
 * keeps it in step with the back-end. request() seeds that object from the locally stored settings
 * and sends one settings request and one subscriptions request. processEvent merges the replies
 * and tells internal listeners. updateUserSettings() pushes local edits: one message per changed
 * subscription, then one settings message if the general settings differ, with the result saved
 * locally each time. Until request() has run, mUserSettings is null and both processEvent and
 * updateUserSettings do nothing.
 */
package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import android.content.Context;

import com.daltatro.etnamobile.android.UserDefaultsEx;
import com.daltatro.etnamobile.android.entities.NotificationInfo;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.UpdateNotificationSubscriptionOperation;
import com.daltatro.etnamobile.android.entities.operations.UpdateSettingsOperation;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;
import com.daltatro.etnamobile.android.entities.responses.GetNotificationSubscriptionsResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.StringResponse;
import com.daltatro.etnamobile.android.entities.responses.UpdateNotificationSubscriptionResponse;
import com.daltatro.etnamobile.android.entities.responses.UserSettingsResponse;
import com.daltatro.etnamobile.android.entities.settings.ExtendedUserSettings;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl;
import com.daltatro.etnamobile.android.managers.datamanagers.SessionData;
import com.daltatro.etnamobile.android.managers.datamanagers.SettingsData;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetNotificationSubscriptionsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetSettingsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.UpdateNotificationSubscriptionMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.UpdateSettingsMessage;
import com.daltatro.etnamobile.android.utils.JsonUtils;
import com.daltatro.etnamobile.android.utils.Logger;

import java.util.List;

public class SettingsDataManager implements SettingsData {
	/**
	 * Null means settings were never requested, or clearData ran; request() uses this as its
	 * "already started" flag.
	 */
	private ExtendedUserSettings mUserSettings;
	/**
	 * Set only when a GET_USER_SETTINGS reply is handled, so callers can tell server values from
	 * the locally seeded ones.
	 */
	private boolean mUserSettingsReceived;
	private SessionData sessionData;
	
	public SettingsDataManager(SessionData sender){
		sessionData = sender;
		
		mUserSettings = null;
	}
	
	@Override
	public void initResources(Context context) {
	}

	@Override
	public void clearData() {
		mUserSettings = null;
		// Resetting both fields makes the next request() build a fresh object and send both
		// requests again.
		mUserSettingsReceived = false;
	}

	@Override
	public void processEvent(final Response response) {
		// Replies that arrive before request() or after clearData are dropped, because there is no
		// object to merge into.
		if (mUserSettings == null) return; {
		// we don't have any settings to update
		}
		
		switch (response.getResponseType()) {
		case GET_USER_SETTINGS:
			
			if (response instanceof StringResponse){
				final String json = ((StringResponse)response).getResult();
				UserSettings user = JsonUtils.readObject(json, UserSettings.class);
				// A null result is taken as JSON in an older layout; it is migrated and parsed
				// once more, and the second result is used even if it is still null.
				if (user == null) {
					
					final String updatedJson = ExtendedUserSettings.migrateFormat(json);
					user = JsonUtils.readObject(updatedJson, UserSettings.class);
					Logger.printToLog("SKIP", "migrateFormat success? " + (user != null));
				}
				mUserSettings.updateSettings(user);
				
			} else if (response instanceof UserSettingsResponse){
				final UserSettings user = UserSettings.convertFromModel(((UserSettingsResponse)response).getResult());
				mUserSettings.updateSettings(user);
			}
			
			
			// This runs for any GET_USER_SETTINGS response, including one that is neither of the
			// two handled types, so listeners are notified either way.
			mUserSettingsReceived = true;
			InternalMessagingManagerImpl.getInstance().notifyListeners(new Response<ExtendedUserSettings>(mUserSettings, ResponseType.USER_SETTINGS_UPDATE_INTERNAL));
			break;
		case GET_NOTIFICATION_SUBSCRIPTIONS:
			final List<NotificationInfo> notifications = (List)((GetNotificationSubscriptionsResponse)response).getResult();
			
			mUserSettings.getNotificationSettings().update(notifications);
			InternalMessagingManagerImpl.getInstance().notifyListeners(new Response<ExtendedUserSettings>(mUserSettings, ResponseType.USER_SETTINGS_UPDATE_INTERNAL));
			
			break;
		// Merges the confirmed subscription into the held settings but, unlike the two cases
		// above, does not notify listeners.
		case UPDATE_NOTIFICATION_SUBSCRIPTION:
			final UpdateNotificationSubscriptionResponse updateResponse = ((UpdateNotificationSubscriptionResponse)response);
			mUserSettings.getNotificationSettings().update(updateResponse.getResult());
			break;
		}
		
	}

	/**
	 * Returns true only on the first call after construction or clearData. That call seeds the
	 * settings from the local store so listeners have values before the server answers, then sends
	 * both fetch messages with the same credentials.
	 */
	public boolean request() {
		if (mUserSettings == null) {
			mUserSettings = new ExtendedUserSettings();
			mUserSettings.updateSettings( AccountInfoStoreManager.getUserSettings());
			
			final UserOperation userDetails = new UserOperation(sessionData.getTicket(), sessionData.getWebApiToken(), sessionData.getUserId().intValue());
			DataManager.getInstance().sendMessage(new GetSettingsMessage(userDetails));
			DataManager.getInstance().sendMessage(new GetNotificationSubscriptionsMessage(userDetails));
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean isUserSettingsReceived() {
		return mUserSettingsReceived;
	}

	@Override
	public void requestUserSettings(){
		// When a request is already under way or done, listeners get the current object at once.
		// It may still hold only the local values; isUserSettingsReceived tells them apart.
		if (!request()){
			// send message
			Response<UserSettings> response = new Response<UserSettings>(mUserSettings, ResponseType.USER_SETTINGS_UPDATE_INTERNAL);
			InternalMessagingManagerImpl.getInstance().notifyListeners(response);
		}
	}

	@Override
	public void updateUserSettings(Context context, UserSettings update, final UserDefaultsEx defaults) {
		if (mUserSettings == null) return; {
			// we don't have any settings to update
		}

		// The caller must pass an ExtendedUserSettings; a plain UserSettings throws
		// ClassCastException here.
		final ExtendedUserSettings extendedSettings = (ExtendedUserSettings)update;
		
		// update notifications
		final ExtendedUserSettings.NotificationSettings notificationSettings = extendedSettings.getNotificationSettings();
		// Runs before mUserSettings is overwritten, so changed subscriptions are found against the
		// values held before this call.
		updateNotificationSettings(notificationSettings);
		
		UserSettings current = new UserSettings(update);
		// The difference is taken before updateSettings below, which would otherwise make the two
		// sides equal. The local save happens even when changesFound is false; only the back-end
		// call is skipped.
		boolean changesFound = current.checkDifference(mUserSettings);
		mUserSettings.updateSettings(update);
		AccountInfoStoreManager.saveUserSettings(context, extendedSettings, defaults);
		
		if (changesFound){
			// update back-end
			DataManager.getInstance().sendMessage(new UpdateSettingsMessage(new UpdateSettingsOperation(sessionData.getTicket(), sessionData.getWebApiToken(), sessionData.getUserId().intValue(), current)));
		}
	}

	private void updateNotificationSettings(ExtendedUserSettings.NotificationSettings newValues){
		// An empty list sends nothing. Otherwise one update message goes out per changed entry;
		// for example, two changed subscriptions mean two messages with the same credentials.
		List<NotificationInfo> changed = newValues.checkDifference(mUserSettings.getNotificationSettings());
		Logger.printToLog("updateNotificationSettings: changed=" + changed);
		if (!changed.isEmpty()){
			String ticket = sessionData.getTicket();
			String token = sessionData.getWebApiToken();
			long userId = sessionData.getUserId().intValue();
			
			for(NotificationInfo info : changed){
				UpdateNotificationSubscriptionOperation operation = new UpdateNotificationSubscriptionOperation(ticket, token, userId, info);
				UpdateNotificationSubscriptionMessage message = new UpdateNotificationSubscriptionMessage(operation);
				
				DataManager.getInstance().sendMessage(message);
			}
		}
	}
}
