package com.daltatro.etnamobile.android.messaging.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.utils.IntentCodes;

/**
 * Hands every response broadcast on the app's local action to DataManager. LocalBroadcastManager
 * calls it on the main thread.
 */
public class MessageBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Response response = (Response) intent.getSerializableExtra(IntentCodes.RESPONSE_MESSAGE_DATA);
		DataManager.getInstance().processEvent(response);
	}
}
