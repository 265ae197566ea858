package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.ExtendedHours;
import com.daltatro.etnamobile.android.entities.enums.TimeInForce;

import java.util.Collections;
import java.util.List;

/**
 * Extended-hours choices from the app settings: the security type names that allow them, whether
 * the choices follow the exchange state, and the choices offered per time in force. Unknown choice
 * names parse to null entries.
 */
public class ExtendedHoursSettings {
    private List<String> SecurityTypes;
    private boolean byMarketStatus;
    private List<ExtendedHours> Day;
    private List<ExtendedHours> GoodTillCancel;
    private List<ExtendedHours> GoodTillDate;

    public List<String> getSecurityTypes() {
        return SecurityTypes != null ? SecurityTypes : Collections.<String>emptyList();
    }

    public boolean isByMarketStatus() {
        return byMarketStatus;
    }

    /**
     * Only Day, GoodTillCancel and GoodTillDate offer extended hours; other values give none.
     */
    public List<ExtendedHours> getByTimeInForce(TimeInForce timeInForce) {
        List<ExtendedHours> result = null;
        if (timeInForce != null) {
            switch (timeInForce) {
                case Day:
                    result = Day;
                    break;
                case GoodTillCancel:
                    result = GoodTillCancel;
                    break;
                case GoodTillDate:
                    result = GoodTillDate;
                    break;
                default:
                    break;
            }
        }
        return result != null ? result : Collections.<ExtendedHours>emptyList();
    }
}
