package com.daltatro.etnamobile.android.messaging.messages.websocket;

import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;

/**
 * A command sent to the streamer within a session: the command name, the session id, the entity
 * type and its keys (several keys joined with ";").
 */
public abstract class SessionBasedMessage extends BaseWebSocketMessage {

	private String SessionId;
	private String Keys;

	protected SessionBasedMessage(String cmd) {
		Cmd = cmd;
	}

	public void setSessionId(String sessionId) {
		SessionId = sessionId;
	}

	public void setEntityType(SubscribeEntity entityType) {
		EntityType = entityType;
	}

	public void setKeys(String keys) {
		Keys = keys;
	}
}
