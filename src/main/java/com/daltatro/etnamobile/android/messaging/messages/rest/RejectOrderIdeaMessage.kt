/*
 * Pairs a RejectOrderIdeaData payload with the REJECT_ORDER_IDEA response type and the fixed url
 * value "reject" required by BaseRestMessage.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest

import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.operations.RejectOrderIdeaData

class RejectOrderIdeaMessage(data: RejectOrderIdeaData) : BaseRestMessage(data) {

    override val responseType: ResponseType = ResponseType.REJECT_ORDER_IDEA

    override val url: String = "reject"
}
