package com.daltatro.etnamobile.android.entities.settings;

import java.util.List;

/**
 * Default exchange (route) of the stock ticket, out of the user's exchanges.
 */
public class ExchangeSetting extends Setting<String> {

    public ExchangeSetting(UserSettings userSettings, int nameResourceId, List<String> exchanges) {
        super(userSettings, nameResourceId, nameResourceId, exchanges);
    }

    @Override
    public String getSelectedValue() {
        return userSettings.getExchangeType();
    }

    @Override
    public void selectValue(int selectedValueIndex) {
        userSettings.setExchangeType(getSettings().get(selectedValueIndex));
    }
}
