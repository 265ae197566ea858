/*
 * Holds the count for one simple order type, with the summary kind fixed to OrdersByType.
 */
package com.daltatro.etnamobile.android.entities

data class OrderCountByType(
    val orderType: SimpleOrderType,
    override var orderCount: Int
) : OrderCount(OrderSummaryType.OrdersByType, orderCount)
