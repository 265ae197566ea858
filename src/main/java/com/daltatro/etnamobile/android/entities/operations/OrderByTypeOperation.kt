/*
 * Adds an order type string and passes 0 as the last argument of OrderOperation.
 */
package com.daltatro.etnamobile.android.entities.operations

class OrderByTypeOperation(
    ticket: String,
    authorization: String,
    accountId: Int,
    val orderType: String,
): OrderOperation(ticket, authorization, accountId, 0)
