/*
 * Sends a user's settings as a JSON string written by JsonUtils at construction. The UserSettings
 * object itself is kept only as a transient reference for getUserSettings.
 */
package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;

import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.utils.FlurryLoggable;
import com.daltatro.etnamobile.android.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdateSettingsOperation extends UserOperation implements FlurryLoggable {

    private transient UserSettings userSettings;

    private String settings;

    public UpdateSettingsOperation(String ticket, String authorization, long userId,
                                   UserSettings userSettings) {
        super(ticket, authorization, userId);
        this.userSettings = userSettings;
        // The string is a snapshot: changes made to userSettings after this line show up neither
        // in settings nor in getDetailsMap.
        this.settings = JsonUtils.writeValue(userSettings);
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    @Override
    public Map<String, String> getDetailsMap(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("New User Settings", settings);
        return params;
    }
}
