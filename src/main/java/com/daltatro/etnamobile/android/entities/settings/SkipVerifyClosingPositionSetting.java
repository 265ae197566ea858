/*
 * Check box row that reads and writes the user settings' skip-verify-closing-position flag through
 * isChecked and onCheck, holding no value of its own, so the row shows whatever the user settings
 * hold.
 */
package com.daltatro.etnamobile.android.entities.settings;

/**
 * Skips the verification popup for position closing.
 */
public class SkipVerifyClosingPositionSetting extends BooleanSetting {

    public SkipVerifyClosingPositionSetting(UserSettings userSettings, int nameResourceId) {
        super(userSettings, nameResourceId);
    }

    @Override
    public boolean isChecked() {
        return userSettings.isSkipVerifyClosingPosition();
    }

    @Override
    public void onCheck(boolean checked) {
        userSettings.setSkipVerifyClosingPosition(checked);
    }
}
