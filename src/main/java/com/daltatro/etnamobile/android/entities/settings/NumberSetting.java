/*
 * Base for integer settings: it builds the choice list from min to max in fixed steps, hands it to
 * Setting, keeps both bounds for the getters and reports the Number type; subclasses read and
 * write the value.
 */
package com.daltatro.etnamobile.android.entities.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * A whole number picked between a minimum and a maximum. selectValue takes the number itself.
 */
public abstract class NumberSetting extends Setting<Integer> {

    private final int minValue;
    private final int maxValue;

    protected NumberSetting(UserSettings userSettings, Integer nameResourceId, int minValue, int maxValue) {
        // A step of 1 lists every whole number in range, so min 1 and max 5 give five entries.
        this(userSettings, nameResourceId, minValue, maxValue, 1);
    }

    /**
     * getSettings lists min, min + step, ... up to max.
     */
    protected NumberSetting(UserSettings userSettings, Integer nameResourceId, int minValue, int maxValue, int stepValue) {
        super(userSettings, nameResourceId, nameResourceId, values(minValue, maxValue, stepValue));
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    private static List<Integer> values(int minValue, int maxValue, int stepValue) {
        List<Integer> values = new ArrayList<>();
        // Example: min 1, max 10, step 4 gives 1, 5 and 9, since 13 passes the max; a min above
        // the max gives an empty list.
        for (int value = minValue; value <= maxValue; value += stepValue) {
            values.add(value);
        }
        return values;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    @Override
    public SettingType getSettingType() {
        return SettingType.Number;
    }
}
