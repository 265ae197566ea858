package com.daltatro.etnamobile.android.entities.enums;

/**
 * The two websocket streamers: quotes, and account/trading data.
 */
public enum StreamerType {
    QUOTE_STREAMER,
    DATA_STREAMER
}
