package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.TimeInForce;

import java.util.Collections;
import java.util.List;

/**
 * Time in force choices a ticket offers, from the app settings. Unknown names parse to null
 * entries.
 */
public class TimeInForceSettings {
    private List<TimeInForce> timeInForce;

    public List<TimeInForce> getTimeInForceValues() {
        return timeInForce != null ? timeInForce : Collections.<TimeInForce>emptyList();
    }
}
