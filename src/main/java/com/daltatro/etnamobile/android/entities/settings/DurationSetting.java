package com.daltatro.etnamobile.android.entities.settings;

import com.daltatro.etnamobile.android.entities.enums.TimeInForce;

import java.util.List;

/**
 * Default time in force of the stock ticket, out of the choices the app settings offer.
 */
public class DurationSetting extends Setting<TimeInForce> {

    public DurationSetting(UserSettings userSettings, int nameResourceId, List<TimeInForce> durations) {
        super(userSettings, nameResourceId, nameResourceId, durations);
    }

    @Override
    public TimeInForce getSelectedValue() {
        return userSettings.getDurationType();
    }

    @Override
    public void selectValue(int selectedValueIndex) {
        userSettings.setDurationType(getSettings().get(selectedValueIndex));
    }
}
