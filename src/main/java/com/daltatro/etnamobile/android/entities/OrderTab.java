/*
 * Tracks the orders shown under one order-list tab, kept in a LongSparseArray keyed by long. It
 * also holds the server's total order count, which decides whether more pages can be loaded. A
 * null count means the total is not yet known.
 */
package com.daltatro.etnamobile.android.entities;

import android.util.LongSparseArray;

import com.daltatro.etnamobile.android.entities.enums.OrderStatus;
import com.daltatro.etnamobile.android.utils.CollectionUtil;

import java.util.Collections;
import java.util.List;

public class OrderTab {

    private Type type;
    private Integer orderCount;
    private LongSparseArray<Order> orderMap;

    public OrderTab(Type type) {
        this.type = type;
        this.orderMap = new LongSparseArray<>();
    }

    public void clear() {
        orderMap.clear();
        orderCount = null;
    }

    public List<Order> getOrders() {
        return CollectionUtil.asList(orderMap);
    }

    /**
     * True while the total is unknown or larger than the number of loaded orders; for example, a
     * count of 50 with 20 loaded gives true, and 20 of 20 gives false.
     */
    public boolean isMoreOrdersAvailable() {
        return orderCount == null || (orderMap != null && orderCount > orderMap.size());
    }

    public LongSparseArray<Order> getOrderMap() {
        return orderMap;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Throws rather than guessing when no count has been received yet.
     */
    public void decOrderCount() {
        if (orderCount == null)
            throw new RuntimeException("Can not decrease order count (currently null) in tab with type: " + type);

        orderCount--;
    }

    /**
     * A null count starts from 0, so the first call gives 1.
     */
    public void incOrderCount() {
        if (orderCount == null) orderCount = 0;

        orderCount++;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public Type getType() {
        return type;
    }

    /**
     * Each tab type carries the status codes it filters on. ALL has null, and getStatusesArr then
     * returns null as well, while IDEAS covers only the Stopped status code.
     */
    public enum Type {
        ALL(null),
        ACTIVE(OrderStatus.getOrderStatusesFromList(OrderStatus.ACTIVE_STATUSES)),
        FILLED(OrderStatus.getOrderStatusesFromList(OrderStatus.FILLED_STATUSES)),
        CANCELLED(OrderStatus.getOrderStatusesFromList(OrderStatus.CANCELLED_STATUSES)),
        IDEAS(Collections.singletonList(OrderStatus.Stopped.getOrderStatusCode()));

        public List<Integer> statuses;

        Type(List<Integer> statuses) {
            this.statuses = statuses;
        }

        public List<Integer> getStatuses() {
            return statuses;
        }

        public Integer[] getStatusesArr() {
            if (statuses == null)
                return null;

            return statuses.toArray(new Integer[statuses.size()]);
        }
    }
}
