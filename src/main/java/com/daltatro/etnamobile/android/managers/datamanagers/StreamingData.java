package com.daltatro.etnamobile.android.managers.datamanagers;

import com.daltatro.etnamobile.android.messaging.WebSocketSendingManager;

/**
 * Defines interface methods for data kept up to date by the data streamer
 */
public interface StreamingData {

    /**
     * Subscribes the manager's entities on the given streamer
     */
    void subscribeData(WebSocketSendingManager webSocketSendingManager);

    /**
     * Unsubscribes the manager's entities from the given streamer
     */
    void unsubscribeData(WebSocketSendingManager webSocketSendingManager);
}
