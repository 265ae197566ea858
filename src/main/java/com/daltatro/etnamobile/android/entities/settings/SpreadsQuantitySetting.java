package com.daltatro.etnamobile.android.entities.settings;

/**
 * Default spread quantity of a ticket, from one up to the user's maximum.
 */
public class SpreadsQuantitySetting extends NumberSetting {

    public SpreadsQuantitySetting(UserSettings userSettings, int nameResourceId) {
        super(userSettings, nameResourceId, 1, userSettings.getMaxSpreadsQuantity());
    }

    @Override
    public Integer getSelectedValue() {
        return userSettings.getSpreads();
    }

    @Override
    public void selectValue(int selectedValueIndex) {
        userSettings.setSpreads(selectedValueIndex);
    }
}
