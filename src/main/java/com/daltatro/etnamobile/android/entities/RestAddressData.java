/*
 * Holds one address string, set once in the constructor and returned unchanged; Serializable, so
 * Java serialization can carry it.
 */
package com.daltatro.etnamobile.android.entities;

import java.io.Serializable;

/**
 * Address of the legacy REST service.
 */
public class RestAddressData implements Serializable {
    private final String serviceAddress;

    /**
     * No check is made, so a null address is kept and returned as null.
     */
    public RestAddressData(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }
}
