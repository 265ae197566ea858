/*
 * Check box row that reads and writes the user settings' skip-verify-order flag through isChecked
 * and onCheck, keeping no value of its own, so it shows the stored state.
 */
package com.daltatro.etnamobile.android.entities.settings;

/**
 * Skips the verification popup for new orders.
 */
public class SkipVerifyOrdersSetting extends BooleanSetting {

    public SkipVerifyOrdersSetting(UserSettings userSettings, int nameResourceId) {
        super(userSettings, nameResourceId);
    }

    @Override
    public boolean isChecked() {
        return userSettings.isSkipVerifyOrder();
    }

    @Override
    public void onCheck(boolean checked) {
        userSettings.setSkipVerifyOrder(checked);
    }
}
