package com.daltatro.etnamobile.android.entities;

import java.io.Serializable;

/**
 * One streamer address from sign-in: the websocket URL (with scheme), an optional streamer
 * session id, and a description shown in the quotes banner.
 */
public class UrlInfo implements Serializable {
    private String URL;
    private String SessionId;
    private String Type;

    public String getURL() {
        return URL;
    }

    public String getSessionId() {
        return SessionId;
    }

    public String getType() {
        return Type;
    }
}
