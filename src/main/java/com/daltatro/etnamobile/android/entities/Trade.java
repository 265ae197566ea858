/*
 * Mutable order ticket that gathers prices, order type, time in force, trailing settings, a parent
 * security and a list of legs. Every constructor first chains to the no-argument one, so the leg
 * list exists, the prices and trailing amounts start at 0 and the comment is empty before any
 * source values overwrite them. A trade can be built from a single leg, from a parent security
 * with advanced legs, from shared trade info, from an existing order or from a position. The order
 * and position paths go through the shared-info constructor, which copies the id, exchange and
 * security first.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.ExtendedHours;
import com.daltatro.etnamobile.android.entities.enums.OrderTrailingType;
import com.daltatro.etnamobile.android.entities.enums.OrderType;
import com.daltatro.etnamobile.android.entities.enums.TimeInForce;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Trade implements Serializable {

    private Long Id;
    private String Exchange;

    private Security parent;

    private Double Price;

    private Double StopPrice;

    private OrderType orderType;

    private TimeInForce TimeInForce;

    private ExtendedHours ExtendedHours;

    /**
     * Boxed and not set by the no-argument constructor, so it stays null until setAllOrNone or the
     * order constructor assigns it.
     */
    private Boolean AllOrNone;

    private List<Leg> Legs;
    private String name;

    private boolean isOption;

    private Double TrailingStopAmount;
    private OrderTrailingType TrailingStopAmountType;

    private Double TrailingLimitAmount;
    private OrderTrailingType TrailingLimitAmountType;

    private String Comment;

    /**
     * Gives the numeric fields a 0 value for a new ticket; the order constructor replaces them
     * with whatever the order returns.
     */
    public Trade() {
        Legs = new ArrayList<>();
        setPrice(0d);
        setStopPrice(0d);
        setTrailingStopAmount(0d);
        setTrailingLimitAmount(0d);
        Comment = "";
    }

    public Trade(Leg leg) {
        this();
        Legs.add(leg);
        // The parent security is taken from the leg itself.
        parent = leg.getSecurity();
    }

    public Trade(Security parent, List<AdvancedLeg> legs) {
        this();
        setParentSecurity(parent);
        // Runs after the parent is set. The legs are copied into the owned list rather than kept
        // by reference.
        Legs.addAll(legs);
    }

    public Trade(BaseTradeInfo baseTradeInfo) {
        this();
        Id = baseTradeInfo.getId();
        Exchange = baseTradeInfo.getExchange();
        parent = baseTradeInfo.getSecurity();
    }

    public Trade(Order order) {
        // The cast selects the shared-info constructor, which copies id, exchange and security,
        // instead of recursing into this one.
        this((BaseTradeInfo) order);
        Price = order.getPrice();
        StopPrice = order.getStopPrice();
        orderType = order.getType();
        TimeInForce = order.getTimeInForce();
        ExtendedHours = order.getExtendedHours();
        AllOrNone = order.isAllOrNone();
        TrailingStopAmount = order.getTrailingStopAmount();
        TrailingStopAmountType = order.getTrailingStopAmountType();
        TrailingLimitAmount = order.getTrailingLimitAmount();
        TrailingLimitAmountType = order.getTrailingLimitAmountType();
        Comment = order.getComment();
        name = order.getName();
        isOption = order.isOption();

        // An order without legs of its own becomes a single leg; otherwise each of its legs is
        // converted and added.
        if (order.getLegs().isEmpty()){
            Legs.add(Order.convertOrderToLeg(order));
        }else{
            Legs.addAll(Order.convertOrderToLegs(order));
        }

    }

    public Trade(Position position) {
        // Uses the same cast as the order constructor. The position then contributes exactly one
        // leg, built by convertToLeg.
        this((BaseTradeInfo) position);
        Legs.add(position.convertToLeg());
    }

    public Security getParentSecurity() {
        return parent;
    }

    public void setParentSecurity(Security parentSecurity) {
        this.parent = parentSecurity;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public Boolean isAllOrNone() {
        return AllOrNone;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public Double getStopPrice() {
        return StopPrice;
    }

    public void setStopPrice(Double stopPrice) {
        StopPrice = stopPrice;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public com.daltatro.etnamobile.android.entities.enums.TimeInForce getTimeInForce() {
        return TimeInForce;
    }

    public void setTimeInForce(com.daltatro.etnamobile.android.entities.enums.TimeInForce timeInForce) {
        TimeInForce = timeInForce;
    }

    public com.daltatro.etnamobile.android.entities.enums.ExtendedHours getExtendedHours() {
        return ExtendedHours;
    }

    public void setExtendedHours(com.daltatro.etnamobile.android.entities.enums.ExtendedHours extendedHours) {
        ExtendedHours = extendedHours;
    }

    public void setAllOrNone(boolean allOrNone) {
        AllOrNone = allOrNone;
    }

    public String getExchange() {
        return Exchange;
    }

    public void setExchange(String exchange) {
        Exchange = exchange;
    }

    public void addLeg(Leg leg) {
        Legs.add(leg);
    }

    /**
     * Returns the live list, so a caller's changes alter this trade's legs directly.
     */
    public List<Leg> getLegs() {
        return Legs;
    }

    /**
     * Replaces the owned list, and the passed list is kept by reference.
     */
    public void setLegs(List<Leg> legs) {
        Legs = legs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOption() {
        return isOption;
    }

    public void setIsOption(boolean isOption) {
        this.isOption = isOption;
    }

    public Double getTrailingLimitAmount() {
        return TrailingLimitAmount;
    }

    public void setTrailingLimitAmount(Double trailingLimitAmount) {
        TrailingLimitAmount = trailingLimitAmount;
    }

    public OrderTrailingType getTrailingLimitAmountType() {
        return TrailingLimitAmountType;
    }

    public void setTrailingLimitAmountType(OrderTrailingType trailingLimitAmountType) {
        TrailingLimitAmountType = trailingLimitAmountType;
    }

    public Double getTrailingStopAmount() {
        return TrailingStopAmount;
    }

    public void setTrailingStopAmount(Double trailingStopAmount) {
        TrailingStopAmount = trailingStopAmount;
    }

    public OrderTrailingType getTrailingStopAmountType() {
        return TrailingStopAmountType;
    }

    public void setTrailingStopAmountType(OrderTrailingType trailingStopAmountType) {
        TrailingStopAmountType = trailingStopAmountType;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }
}
