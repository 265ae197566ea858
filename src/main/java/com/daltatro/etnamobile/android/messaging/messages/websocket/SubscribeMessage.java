/*
 * Session command named Subscribe.txt; session id, entity and keys are set afterwards.
 */
package com.daltatro.etnamobile.android.messaging.messages.websocket;

public class SubscribeMessage extends SessionBasedMessage {

	public SubscribeMessage() {
		super("Subscribe.txt");
	}
}
