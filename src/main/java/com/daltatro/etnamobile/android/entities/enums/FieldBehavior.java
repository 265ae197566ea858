package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;

/**
 * Direction of a value or of its last change; the colour is a theme attribute.
 */
public enum FieldBehavior {
    RISE(R.attr.quoteFieldRiseColor),
    FALL(R.attr.quoteFieldFallColor),
    NEUTRAL(R.attr.quoteFieldNeutralColor);

    private final int colorId;

    FieldBehavior(int colorId) {
        this.colorId = colorId;
    }

    public int getColorId() {
        return colorId;
    }
}
