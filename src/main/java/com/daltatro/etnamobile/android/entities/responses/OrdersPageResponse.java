/*
 * Wraps a single OrdersPage as a successful Response; the base constructor sets the result, type
 * and no-error code.
 */
package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.OrdersPage;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;

public class OrdersPageResponse extends Response<OrdersPage> {
    public OrdersPageResponse(OrdersPage result, ResponseType responseType) {
        super(result, responseType);
    }
}
