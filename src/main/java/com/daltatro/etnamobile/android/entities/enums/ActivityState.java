package com.daltatro.etnamobile.android.entities.enums;

/**
 * Which flow the login-side screens are in.
 */
public enum ActivityState {
    LOGIN,
    RESTORE_PASSWORD,
    REGISTRATION
}
