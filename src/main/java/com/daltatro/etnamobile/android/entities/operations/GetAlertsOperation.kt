/*
 * User operation whose Int user id is widened to Long for UserOperation.
 */
package com.daltatro.etnamobile.android.entities.operations

class GetAlertsOperation(
    ticket: String,
    authorization: String,
    userId: Int,
) : UserOperation(ticket, authorization, userId.toLong()) {
}
