package com.daltatro.etnamobile.android.entities.settings;

import java.util.List;

/**
 * One row of the settings screen, reading and writing its value in the user settings. The base
 * kind is a single choice out of getSettings.
 */
public abstract class Setting<T> {

    protected UserSettings userSettings;
    private final Integer nameResourceId;
    private final int promptResourceId;
    private final List<T> settings;

    protected Setting(UserSettings userSettings, Integer nameResourceId, int promptResourceId, List<T> settings) {
        this.userSettings = userSettings;
        this.nameResourceId = nameResourceId;
        this.promptResourceId = promptResourceId;
        this.settings = settings;
    }

    public int getNameResourceID() {
        return nameResourceId;
    }

    public int getPromptResourceId() {
        return promptResourceId;
    }

    /**
     * The values to choose from.
     */
    public List<T> getSettings() {
        return settings;
    }

    public SettingType getSettingType() {
        return SettingType.SingleChoice;
    }

    public abstract T getSelectedValue();

    /**
     * Stores the value at the given index of getSettings (for Number settings, the number itself).
     */
    public abstract void selectValue(int selectedValueIndex);

    public enum SettingType {
        SingleChoice,
        Check,
        Number,
        Text
    }
}
