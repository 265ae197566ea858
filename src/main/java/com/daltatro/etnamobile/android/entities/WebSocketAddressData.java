/*
 * Holds the two address lists given to the constructor and hands them back unchanged; the final
 * fields fix which lists are held, not what they contain.
 */
package com.daltatro.etnamobile.android.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Streamer addresses from sign-in: quote streamer and data streamer.
 */
public class WebSocketAddressData implements Serializable {
    private final List<UrlInfo> quoteAddresses;
    private final List<UrlInfo> dataAddresses;

    /**
     * Both lists are stored as passed, without copying, so a null list stays null.
     */
    public WebSocketAddressData(List<UrlInfo> quoteAddresses, List<UrlInfo> dataAddresses) {
        this.quoteAddresses = quoteAddresses;
        this.dataAddresses = dataAddresses;
    }

    public List<UrlInfo> getQuoteAddresses() {
        return quoteAddresses;
    }

    public List<UrlInfo> getDataAddresses() {
        return dataAddresses;
    }
}
