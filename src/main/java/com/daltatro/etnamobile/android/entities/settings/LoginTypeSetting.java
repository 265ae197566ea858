/*
 * Presents login type as a choice list that leaves out FINGERPRINT when biometric authentication
 * is unavailable, reading and writing the value through ExtendedUserSettings.
 */
package com.daltatro.etnamobile.android.entities.settings;

import com.daltatro.etnamobile.android.entities.enums.LoginType;
import com.daltatro.etnamobile.android.utils.BiometricPromptUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginTypeSetting extends Setting<LoginType> {

    public LoginTypeSetting(ExtendedUserSettings userSettings, Integer nameResourceId, int position) {
        super(userSettings, nameResourceId, position, getAvailableLoginTypes());
    }

    /**
     * Static because it runs inside the super call. The option list is fixed at construction, so
     * later changes in biometric availability are not reflected in it.
     */
    private static List<LoginType> getAvailableLoginTypes() {
        if (BiometricPromptUtils.INSTANCE.checkIfCanAuthenticate()) {
            return Arrays.asList(LoginType.values());
        } else {
            ArrayList<LoginType> defaultLoginTypes = new ArrayList<>();
            for (LoginType type : LoginType.values()) {
                if (type == LoginType.FINGERPRINT) {
                    continue;
                }
                defaultLoginTypes.add(type);
            }
            return defaultLoginTypes;
        }
    }

    @Override
    public LoginType getSelectedValue() {
        return ((ExtendedUserSettings) userSettings).getLoginType();
    }

    /**
     * The index refers to getSettings(); setLoginType still turns an unavailable choice into AUTO.
     */
    @Override
    public void selectValue(int selectedValueIndex) {
        ((ExtendedUserSettings) userSettings).setLoginType(getSettings().get(selectedValueIndex));
    }
}
