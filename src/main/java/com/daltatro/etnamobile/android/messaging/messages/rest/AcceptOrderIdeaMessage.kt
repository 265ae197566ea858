/*
 * Pairs an AcceptOrderIdeaData payload with the ACCEPT_ORDER_IDEA response type and the fixed url
 * value "accept" required by BaseRestMessage.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest

import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.operations.AcceptOrderIdeaData

class AcceptOrderIdeaMessage(data: AcceptOrderIdeaData) : BaseRestMessage(data) {

    override val responseType: ResponseType = ResponseType.ACCEPT_ORDER_IDEA

    override val url: String = "accept"
}
