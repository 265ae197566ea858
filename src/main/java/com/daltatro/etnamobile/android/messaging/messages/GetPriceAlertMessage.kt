/*
 * Fetches one price alert by id. The path comes from BasePriceAlertByIdMessage as price-alerts/
 * plus the alert's id, and it is sent as GET instead of the default POST.
 */
package com.daltatro.etnamobile.android.messaging.messages

import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.operations.PriceAlertOperation
import com.daltatro.etnamobile.android.messaging.messages.rest.BasePriceAlertByIdMessage
import org.springframework.http.HttpMethod

class GetPriceAlertMessage(data: PriceAlertOperation) : BasePriceAlertByIdMessage(data) {

    override val responseType: ResponseType = ResponseType.GET_PRICE_ALERT_BY_ID

    override val httpMethod: HttpMethod = HttpMethod.GET
}
