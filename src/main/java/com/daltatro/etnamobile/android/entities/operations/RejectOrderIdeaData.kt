/*
 * Authorized payload holding one order id and its account id.
 */
package com.daltatro.etnamobile.android.entities.operations

class RejectOrderIdeaData(
    ticket: String,
    authorization: String,
    val orderId: Long,
    val accountId: Int,
): AuthorizedOperation(ticket, authorization)
