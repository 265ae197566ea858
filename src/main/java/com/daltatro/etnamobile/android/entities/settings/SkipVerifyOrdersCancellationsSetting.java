/*
 * Check box row that reads and writes the user settings' skip-verify-cancel-order flag through
 * isChecked and onCheck, holding no value of its own, so the row shows whatever the user settings
 * hold.
 */
package com.daltatro.etnamobile.android.entities.settings;

/**
 * Skips the verification popup for order cancellations.
 */
public class SkipVerifyOrdersCancellationsSetting extends BooleanSetting {

    public SkipVerifyOrdersCancellationsSetting(UserSettings userSettings, int nameResourceId) {
        super(userSettings, nameResourceId);
    }

    @Override
    public boolean isChecked() {
        return userSettings.isSkipVerifyCancelOrder();
    }

    @Override
    public void onCheck(boolean checked) {
        userSettings.setSkipVerifyCancelOrder(checked);
    }
}
