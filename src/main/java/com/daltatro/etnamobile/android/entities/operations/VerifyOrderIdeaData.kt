/*
 * Authorized payload holding the ids of one order and of its account.
 */
package com.daltatro.etnamobile.android.entities.operations

class VerifyOrderIdeaData(
    ticket: String,
    authorization: String,
    val orderId: Long,
    val accountId: Int,
    ): AuthorizedOperation(ticket, authorization)
