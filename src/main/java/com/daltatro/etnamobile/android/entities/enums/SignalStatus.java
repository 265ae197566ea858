/*
 * Pairs each signal state with the string resource id of its label, fixed per constant when the
 * enum initializes.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;

/**
 * State of a strategy signal.
 */
public enum SignalStatus {
    New(R.string.newAlertStatusMobile),
    Completed(R.string.completedAlertStatusMobile);

    private final int displayNameResId;

    SignalStatus(int displayNameResId) {
        this.displayNameResId = displayNameResId;
    }

    /**
     * This is an R.string id, not text, so it must be resolved through resources.
     */
    public int getDisplayNameResId() {
        return displayNameResId;
    }
}
