/*
 * Requests one page of orders for an OrderOperation through WebApiMessageStub; the reply is tagged
 * GET_ORDERS_PAGE.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.OrderOperation;

public class OrdersPageMessage extends WebApiMessageStub {
    public OrdersPageMessage(OrderOperation operation) {
        super(operation, ResponseType.GET_ORDERS_PAGE);
    }
}
