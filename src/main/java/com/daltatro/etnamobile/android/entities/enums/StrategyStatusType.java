package com.daltatro.etnamobile.android.entities.enums;

/**
 * State of a strategy (market scanner) session, named as the server sends it.
 */
public enum StrategyStatusType {
    StatusActive,
    StatusStopped
}
