/*
 * Describes a mutual fund order: the fund, an optional target fund, the order side, a quantity
 * with its qualifier and three reinvestment choices. Each with method sets one field and returns
 * the same instance, so a caller can build a ticket in one chained expression such as new
 * TradeMF(position).withType(side).withQuantity(10d). Nothing is checked here, and any field that
 * is never set stays null.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.OrderSideMf;
import com.daltatro.etnamobile.android.entities.enums.QuantityQualifierEnum;

import java.io.Serializable;

public class TradeMF implements Serializable {

    private Security security;
    private Security targetSecurity;

    private OrderSideMf type;

    private Double Quantity;
    private Boolean ReinvestDividends;
    private Boolean ReinvestLongTermGains;
    private Boolean ReinvestShortTermGains;

    private QuantityQualifierEnum quantityQualifier;

    public TradeMF() {
    }

    /**
     * Takes only the position's security; the side, quantity and flags must still be set through
     * the with methods.
     */
    public TradeMF(Position position) {
        this.security = position.getSecurity();
    }

    /**
     * The side is stored under the name type but read back through getSide.
     */
    public TradeMF withType(OrderSideMf type) {
        this.type = type;
        return this;
    }

    /**
     * Replaces any security set by the position constructor.
     */
    public TradeMF withSecurity(Security security) {
        this.security = security;
        return this;
    }

    public TradeMF withQuantity(Double quantity) {
        this.Quantity = quantity;
        return this;
    }

    public TradeMF withQuantityQualifier(QuantityQualifierEnum quantityQualifier) {
        this.quantityQualifier = quantityQualifier;
        return this;
    }

    public TradeMF withReinvestDividends(Boolean reinvestDividends) {
        ReinvestDividends = reinvestDividends;
        return this;
    }

    public TradeMF withReinvestLongTermGains(Boolean reinvestLongTermGains) {
        ReinvestLongTermGains = reinvestLongTermGains;
        return this;
    }

    public TradeMF withReinvestShortTermGains(Boolean reinvestShortTermGains) {
        ReinvestShortTermGains = reinvestShortTermGains;
        return this;
    }

    /**
     * Does the same as withQuantityQualifier but returns nothing, for callers that do not chain.
     */
    public void setQuantityQualifier(QuantityQualifierEnum quantityQualifier) {
        this.quantityQualifier = quantityQualifier;
    }

    public QuantityQualifierEnum getQuantityQualifier() {
        return quantityQualifier;
    }

    /**
     * The target fund has no plain setter, so this is the only way to set it.
     */
    public TradeMF withTargetSecurity(Security targetSecurity) {
        this.targetSecurity = targetSecurity;
        return this;
    }

    public OrderSideMf getSide() {
        return type;
    }

    public Security getSecurity() {
        return security;
    }

    public Double getQuantity() {
        return Quantity;
    }

    public Boolean getReinvestDividends() {
        return ReinvestDividends;
    }

    public Boolean getReinvestLongTermGains() {
        return ReinvestLongTermGains;
    }

    public Boolean getReinvestShortTermGains() {
        return ReinvestShortTermGains;
    }

    public Security getTargetSecurity() {
        return targetSecurity;
    }
}
