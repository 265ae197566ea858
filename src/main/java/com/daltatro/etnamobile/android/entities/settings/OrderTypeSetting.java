package com.daltatro.etnamobile.android.entities.settings;

import com.daltatro.etnamobile.android.entities.enums.OrderType;

import java.util.List;

/**
 * Default order type of the stock ticket, out of the types the app settings allow.
 */
public class OrderTypeSetting extends Setting<OrderType> {

    public OrderTypeSetting(UserSettings userSettings, int nameResourceId, List<OrderType> orderTypes) {
        super(userSettings, nameResourceId, nameResourceId, orderTypes);
    }

    @Override
    public OrderType getSelectedValue() {
        return userSettings.getOrderType();
    }

    @Override
    public void selectValue(int selectedValueIndex) {
        userSettings.setOrderType(getSettings().get(selectedValueIndex));
    }
}
