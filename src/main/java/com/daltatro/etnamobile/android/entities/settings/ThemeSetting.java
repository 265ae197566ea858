/*
 * Offers every Theme constant, in declaration order, as a choice list, and reads or writes the
 * chosen theme on ExtendedUserSettings.
 */
package com.daltatro.etnamobile.android.entities.settings;

import com.daltatro.etnamobile.android.entities.enums.Theme;

import java.util.Arrays;
import java.util.List;

public class ThemeSetting extends Setting<Theme> {

    public ThemeSetting(ExtendedUserSettings userSettings, Integer nameResourceId, int position) {
        super(userSettings, nameResourceId, position, getAvailableThemesList());
    }

    private static List<Theme> getAvailableThemesList() {
        return Arrays.asList(Theme.values());
    }

    @Override
    public Theme getSelectedValue() {
        return ((ExtendedUserSettings) userSettings).getTheme();
    }

    /**
     * Stores the theme at the given index of getSettings(), with no availability filter, unlike
     * the login type setting.
     */
    @Override
    public void selectValue(int selectedValueIndex) {
        ((ExtendedUserSettings) userSettings).setTheme(getSettings().get(selectedValueIndex));
    }
}
