package com.daltatro.etnamobile.android.messaging.messages.rest

import com.daltatro.etnamobile.android.entities.operations.PriceAlertOperation

/**
 * Base of the requests that address one price alert by its id.
 */
abstract class BasePriceAlertByIdMessage(data: PriceAlertOperation) : BaseRestMessage(data) {

    override val url: String
        get() = "price-alerts/" + getData<PriceAlertOperation>().priceAlert.id
}
