package com.daltatro.etnamobile.android.entities;

/**
 * A ticket made of one or more orders; the first order carries the pricing and settings.
 */
public class AdvancedTrade {

    private final Trade firstOrder;

    public AdvancedTrade(Trade firstOrder) {
        this.firstOrder = firstOrder;
    }

    public Trade getFirstOrder() {
        return firstOrder;
    }
}
