/*
 * Tags a TradeData payload with the VERIFY_ORDER_IDEA response type; like GetOrderByIdMessage, its
 * url value is the empty string.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest

import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.operations.TradeData

class VerifyOrderIdeaMessage(data: TradeData) : BaseRestMessage(data) {

    override val responseType: ResponseType = ResponseType.VERIFY_ORDER_IDEA

    override val url: String = ""
}
