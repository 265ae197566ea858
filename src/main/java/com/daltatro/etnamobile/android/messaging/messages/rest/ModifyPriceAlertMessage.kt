/*
 * Updates one price alert. The path is price-alerts/ plus the alert's id from
 * BasePriceAlertByIdMessage, it is sent as PUT, and the reply is tagged MODIFY_PRICE_ALERT.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest

import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.operations.PriceAlertOperation
import org.springframework.http.HttpMethod

class ModifyPriceAlertMessage(data: PriceAlertOperation) : BasePriceAlertByIdMessage(data) {

    override val responseType: ResponseType = ResponseType.MODIFY_PRICE_ALERT

    override val httpMethod: HttpMethod = HttpMethod.PUT
}
