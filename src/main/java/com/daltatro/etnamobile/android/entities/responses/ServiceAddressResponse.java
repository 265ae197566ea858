package com.daltatro.etnamobile.android.entities.responses;

/**
 * Reply to INIT: the address of the legacy service.
 */
public class ServiceAddressResponse extends Response<String> {
}
