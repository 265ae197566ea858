package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.TraderAccountFieldType;

import java.util.Collections;
import java.util.List;

/**
 * Account balance fields from the app settings (accountFieldsSettings): the fields to hide, and the
 * buying-power fields, in order of preference, that stand in for a missing day-trade buying power.
 * A missing list reads as empty.
 */
public class AccountFieldSettings {
    private List<TraderAccountFieldType> fields;
    private List<TraderAccountFieldType> BuyingPower;

    public List<TraderAccountFieldType> getFields() {
        return fields != null ? fields : Collections.<TraderAccountFieldType>emptyList();
    }

    public List<TraderAccountFieldType> getBuyingPower() {
        return BuyingPower != null ? BuyingPower : Collections.<TraderAccountFieldType>emptyList();
    }
}
