/*
 * Reads per-environment sign-up link settings from two parallel lists indexed by environment,
 * where the string "0" means off. Any failure, such as a null list, an index out of range or a
 * null entry, is swallowed and treated as disabled, or as an empty link in getFor.
 */
package com.daltatro.etnamobile.android.entities;

import java.util.List;

public class SignUpLinkSettings {

    private static final String DISABLED = "0";
    private List<String> environments;
    private List<String> isInternal;

    public boolean isEnabledFor(int environmentIndex) {
        boolean result;
        try{
            // Any value other than "0" counts as enabled, for example "1" or a link string.
            result = !environments.get(environmentIndex).equals(DISABLED);
        }catch (Exception ignored){
            result = false;
        }

        return result;
    }

    public boolean isToOpenInsideAppFor(int environmentIndex) {
        boolean result;
        try{
            result = !isInternal.get(environmentIndex).equals(DISABLED);
        }catch (Exception ignored){
            result = false;
        }

        return result;
    }

    /**
     * Returns the raw entry from environments, the same value isEnabledFor checks, so a disabled
     * environment yields "0" here.
     */
    public String getFor(int environmentIndex) {
        String result = "";
        try{
            result = environments.get(environmentIndex);
        }catch (Exception ignored){
        }

        return result;
    }

}
