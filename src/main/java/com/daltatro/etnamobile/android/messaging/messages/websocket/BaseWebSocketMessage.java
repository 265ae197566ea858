package com.daltatro.etnamobile.android.messaging.messages.websocket;

import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;

/**
 * Fields shared by every streamer text frame. A command reply carries Cmd and StatusCode; a data
 * push carries EntityType next to the entity's own fields.
 */
public class BaseWebSocketMessage {

	protected String Cmd;
	private String StatusCode;
	protected SubscribeEntity EntityType;

	public String getCmd() {
		return Cmd;
	}

	public String getStatusCode() {
		return StatusCode;
	}

	public SubscribeEntity getEntityType() {
		return EntityType;
	}
}
