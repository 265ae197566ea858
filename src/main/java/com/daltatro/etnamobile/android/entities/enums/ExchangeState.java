package com.daltatro.etnamobile.android.entities.enums;

/**
 * Trading state of an exchange, as the streamer names it (lower-case names are parsed as they
 * come).
 */
public enum ExchangeState {
    undefined,
    opened,
    closed,
    extendedHoursOpened,
    extendedHoursClosed
}
