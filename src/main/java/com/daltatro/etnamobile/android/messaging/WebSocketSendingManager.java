/*
 * Defines a streaming WebSocket connection for the app. A caller initialises it with a context and
 * connects it with a user id, a session id and server addresses. It then takes subscribe and
 * unsubscribe requests for entity types and key strings, and reports its socket and session state.
 */
package com.daltatro.etnamobile.android.messaging;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.UrlInfo;
import com.daltatro.etnamobile.android.entities.enums.StreamerType;
import com.daltatro.etnamobile.android.entities.enums.SubscribeEntity;

import java.util.List;

public interface WebSocketSendingManager {

	void init(Context context);

	void clearData();

	void connect(long userId, String sessionId, List<UrlInfo> addresses) throws UnsupportedOperationException;

	void disconnect();

	void subscribe(SubscribeEntity entityType, String keys);

	void unsubscribe(SubscribeEntity entityType, String keys);

	StreamerType getStreamerType();

	boolean isSessionOpened();

	boolean isConnected();

	String getCurrentStreamingAddressDescription();

}
