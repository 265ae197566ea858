package com.daltatro.etnamobile.android.entities.settings;

/**
 * Default option quantity of a ticket, from one up to the user's maximum.
 */
public class OptionsQuantitySetting extends NumberSetting {

    public OptionsQuantitySetting(UserSettings userSettings, int nameResourceId) {
        super(userSettings, nameResourceId, 1, userSettings.getMaxOptionsQuantity());
    }

    @Override
    public Integer getSelectedValue() {
        return userSettings.getOptions();
    }

    @Override
    public void selectValue(int selectedValueIndex) {
        userSettings.setOptions(selectedValueIndex);
    }
}
