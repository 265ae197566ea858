/*
 * Tags a GetOrderByIdData request with the GET_ORDER_BY_ID response type; unlike named endpoints,
 * its url value is the empty string.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest

import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.operations.GetOrderByIdData

class GetOrderByIdMessage(data: GetOrderByIdData) : BaseRestMessage(data) {

    override val responseType: ResponseType = ResponseType.GET_ORDER_BY_ID

    override val url: String = ""

}
