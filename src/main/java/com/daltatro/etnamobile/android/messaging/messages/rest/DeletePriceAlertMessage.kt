/*
 * Turns a PriceAlertOperation into a price-alert deletion message: it sets the DELETE_PRICE_ALERT
 * response type and HTTP DELETE, leaving url to BasePriceAlertByIdMessage.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest

import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.operations.PriceAlertOperation
import org.springframework.http.HttpMethod

class DeletePriceAlertMessage(data: PriceAlertOperation) : BasePriceAlertByIdMessage(data) {

    override val responseType: ResponseType = ResponseType.DELETE_PRICE_ALERT

    override val httpMethod: HttpMethod = HttpMethod.DELETE
}
