/*
 * Session command named UnSubscribe.txt; session id, entity and keys are set afterwards.
 */
package com.daltatro.etnamobile.android.messaging.messages.websocket;

public class UnSubscribeMessage extends SessionBasedMessage {

	public UnSubscribeMessage() {
		super("UnSubscribe.txt");
	}
}
