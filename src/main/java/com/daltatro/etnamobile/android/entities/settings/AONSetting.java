/*
 * Check box row bound to the user settings' all-or-none flag: isChecked reads it and onCheck
 * writes it directly, with no value kept here.
 */
package com.daltatro.etnamobile.android.entities.settings;

/**
 * Default all-or-none flag of the stock ticket.
 */
public class AONSetting extends BooleanSetting {

    public AONSetting(UserSettings userSettings, int nameResourceId) {
        super(userSettings, nameResourceId);
    }

    @Override
    public boolean isChecked() {
        return userSettings.isAON();
    }

    @Override
    public void onCheck(boolean checked) {
        userSettings.setAON(checked);
    }
}
