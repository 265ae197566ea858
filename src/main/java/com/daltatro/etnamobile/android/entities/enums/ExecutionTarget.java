package com.daltatro.etnamobile.android.entities.enums;

/**
 * Whether a ticket places a new order or replaces an existing one. The code travels in TradeData.
 */
public enum ExecutionTarget {
    NEW(0),
    MODIFY(1);

    private final int code;

    ExecutionTarget(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
