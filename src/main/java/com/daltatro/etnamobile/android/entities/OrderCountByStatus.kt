/*
 * Holds the count for one order tab within a given summary kind.
 */
package com.daltatro.etnamobile.android.entities

data class OrderCountByStatus(
    override var orderSummaryType: OrderSummaryType,
    val orderTabType: OrderTab.Type,
    override var orderCount: Int
) : OrderCount(orderSummaryType, orderCount)
