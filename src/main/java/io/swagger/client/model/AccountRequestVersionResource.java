package io.swagger.client.model;

/**
 * No field of it is read by the app.
 */
public class AccountRequestVersionResource {
}
