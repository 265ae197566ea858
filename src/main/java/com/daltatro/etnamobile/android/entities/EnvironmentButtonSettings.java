package com.daltatro.etnamobile.android.entities;

import java.util.List;

/**
 * Per-environment switch of a login screen button, one entry per environment index ("0" = hidden).
 */
public class EnvironmentButtonSettings {

    private static final String DISABLED = "0";
    private List<String> environments;

    /**
     * A missing list, index or entry gives false, so an unconfigured button stays hidden.
     */
    public boolean isEnabledFor(int environmentIndex) {
        try {
            return !environments.get(environmentIndex).equals(DISABLED);
        } catch (Exception ignored) {
            return false;
        }
    }
}
