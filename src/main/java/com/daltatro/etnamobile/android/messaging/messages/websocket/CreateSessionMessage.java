package com.daltatro.etnamobile.android.messaging.messages.websocket;

/**
 * Reply to CreateSession.txt; holds the streaming session id later commands must carry.
 */
public class CreateSessionMessage extends BaseWebSocketMessage {

	private String SessionId;

	public String getSessionId() {
		return SessionId;
	}
}
