/*
 * Carries the order and account ids along with the ticket and authorization used by
 * AuthorizedOperation.
 */
package com.daltatro.etnamobile.android.entities.operations

class GetOrderByIdData(
    ticket: String,
    authorization: String,
    val orderId: Long,
    val accountId: Int,
): AuthorizedOperation(ticket, authorization)
