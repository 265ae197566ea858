/*
 * Carries the ticket and authorization to AuthorizedOperation, plus the order and account ids.
 */
package com.daltatro.etnamobile.android.entities.operations

class AcceptOrderIdeaData(
    ticket: String,
    authorization: String,
    val orderId: Long,
    val accountId: Int,
): AuthorizedOperation(ticket, authorization)
