/*
 * Builds an order-list request from an OrderOperation, tagged GET_ORDERS_BY_TYPE, whose url comes
 * from the companion's public URL constant "get-orders-page".
 */
package com.daltatro.etnamobile.android.messaging.messages.rest

import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.operations.OrderOperation

class OrdersByTypeMessage(data: OrderOperation) : BaseRestMessage(data) {

    override val url: String = URL

    override val responseType: ResponseType = ResponseType.GET_ORDERS_BY_TYPE

    companion object {
        const val URL = "get-orders-page"
    }
}
