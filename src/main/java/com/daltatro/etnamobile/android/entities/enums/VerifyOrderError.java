package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;

/**
 * Errors an order verification can report, matched by the error description's name. Unknown
 * descriptions are shown as they come.
 */
public enum VerifyOrderError {
    Unknown(R.string.internalErrorMobile);

    private final int textCode;

    VerifyOrderError(int textCode) {
        this.textCode = textCode;
    }

    /**
     * A string resource whose placeholders take the error description arguments.
     */
    public int getTextCode() {
        return textCode;
    }

    /**
     * Exact, case-sensitive match on the name; null or unknown text gives Unknown.
     */
    public static VerifyOrderError getError(String description) {
        for (VerifyOrderError error : values()) {
            if (error.name().equals(description)) {
                return error;
            }
        }
        return Unknown;
    }
}
