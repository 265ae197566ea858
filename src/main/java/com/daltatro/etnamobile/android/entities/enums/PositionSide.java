package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;

/**
 * Side of a position, by the sign of its quantity.
 */
public enum PositionSide {
    LONG(R.string.positionSideLongMobile),
    SHORT(R.string.positionSideShortMobile);

    private final int nameID;

    PositionSide(int nameID) {
        this.nameID = nameID;
    }

    public int getNameID() {
        return nameID;
    }
}
