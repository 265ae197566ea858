package com.daltatro.etnamobile.android.entities.settings;

/**
 * Default stock quantity of a ticket, from one up to the user's maximum.
 */
public class StocksQuantitySetting extends NumberSetting {

    public StocksQuantitySetting(UserSettings userSettings, int nameResourceId) {
        super(userSettings, nameResourceId, 1, userSettings.getMaxStocksQuantity());
    }

    @Override
    public Integer getSelectedValue() {
        return userSettings.getStocks();
    }

    @Override
    public void selectValue(int selectedValueIndex) {
        userSettings.setStocks(selectedValueIndex);
    }
}
