/*
 * Deprecated number setting built without a step value; it keeps no state, reporting a null
 * selection and ignoring selectValue.
 */
package com.daltatro.etnamobile.android.entities.settings;

@Deprecated
public class StrikeRangeNearMoneySetting extends NumberSetting {

    public StrikeRangeNearMoneySetting(UserSettings userSettings, Integer nameResourceId, int minimumValue, int maximumValue) {
        super(userSettings, nameResourceId, minimumValue, maximumValue);
    }

    /**
     * Callers must handle a null selection here.
     */
    @Override
    public Integer getSelectedValue() {
        return null;
    }

    @Override
    public void selectValue(int selectedValueIndex) {

    }
}
