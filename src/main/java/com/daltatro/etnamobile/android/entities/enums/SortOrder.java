package com.daltatro.etnamobile.android.entities.enums;

/**
 * Sort direction; the direction multiplies a natural comparison result.
 */
public enum SortOrder {
    ASC(1),
    DESC(-1);

    private final int direction;

    SortOrder(int direction) {
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }
}
