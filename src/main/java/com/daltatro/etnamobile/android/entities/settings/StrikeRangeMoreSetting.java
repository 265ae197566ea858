/*
 * Deprecated number setting that stores nothing: the selection always reads as null and
 * selectValue discards the index.
 */
package com.daltatro.etnamobile.android.entities.settings;

@Deprecated
public class StrikeRangeMoreSetting extends NumberSetting {

    public StrikeRangeMoreSetting(UserSettings userSettings, Integer nameResourceId, int minimumValue, int maximumValue, int stepValue) {
        super(userSettings, nameResourceId, minimumValue, maximumValue, stepValue);
    }

    /**
     * Callers must handle a null selection.
     */
    @Override
    public Integer getSelectedValue() {
        return null;
    }

    @Override
    public void selectValue(int selectedValueIndex) {

    }
}
