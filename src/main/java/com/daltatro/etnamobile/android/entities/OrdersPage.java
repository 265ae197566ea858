/*
 * Holds one page of orders loaded from the API, together with the total order count and the status
 * filter used for the request. convertFormModel fills it from a paged result and takes the
 * statuses from the OrderOperation that asked for the page.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.operations.OrderOperation;
import com.daltatro.etnamobile.android.utils.Logger;

import io.swagger.client.model.PagingResultOrderResource;

import java.util.ArrayList;
import java.util.List;

public class OrdersPage {
    private int OrderCount;
    private Integer[] OrderStatuses;
    private List<Order> Orders;

    public int getOrderCount() {
        return OrderCount;
    }
    public Integer[] getOrderStatuses() {
        return OrderStatuses;
    }

    /**
     * A null list is replaced by an empty one and logged as an exception, so callers can iterate
     * without a null check.
     */
    public List<Order> getOrders() {
        if (Orders == null) {
            Orders = new ArrayList<>();
            Logger.printToLog(new Exception("OrdersPage.Orders is null"));
        }

        return Orders;
    }

    public void setOrderCount(int orderCount) {
        OrderCount = orderCount;
    }

    public void setOrderStatuses(Integer[] orderStatuses) {
        OrderStatuses = orderStatuses;
    }

    public void setOrders(List<Order> orders) {
        Orders = orders;
    }

    public static OrdersPage convertFormModel(PagingResultOrderResource orp, OrderOperation orderOp) {

        OrdersPage ret = new OrdersPage();

        ret.setOrders(Order.convertFromModels(orp.getResult()));
        ret.setOrderCount(orp.getTotalCount());
        ret.setOrderStatuses(orderOp.getOrderStatuses());

        return ret;
    }
}
