package com.daltatro.etnamobile.android.managers.datamanagers;

import android.content.Context;

import com.daltatro.etnamobile.android.UserDefaultsEx;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;

/**
 * Defines interface methods for the user's trading settings
 */
public interface SettingsData extends BaseData {

    void requestUserSettings();

    /** Whether the server's trading settings have come; until then the settings are the stored copy. */
    boolean isUserSettingsReceived();

    void updateUserSettings(Context context, UserSettings update, UserDefaultsEx defaults);
}
