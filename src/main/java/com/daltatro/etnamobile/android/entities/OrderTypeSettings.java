package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.OrderType;

import java.util.Collections;
import java.util.List;

/**
 * Order types a single-leg ticket offers, from the app settings, in their configured order.
 */
public class OrderTypeSettings {
    private List<OrderType> orderTypes;

    public List<OrderType> getOrderTypes() {
        return orderTypes != null ? orderTypes : Collections.<OrderType>emptyList();
    }
}
