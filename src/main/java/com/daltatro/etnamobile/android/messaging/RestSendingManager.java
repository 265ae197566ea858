package com.daltatro.etnamobile.android.messaging;

import com.daltatro.etnamobile.android.messaging.messages.rest.BaseRestMessage;

/**
 * Contract for sending REST messages. Replies come back as local broadcasts, not as return values.
 */
public interface RestSendingManager {

	void sendMessage(BaseRestMessage baseRestMessage);

	/**
	 * Stops work in progress. Senders with nothing to stop keep this empty default.
	 */
	default void stopService() {
	}
}
