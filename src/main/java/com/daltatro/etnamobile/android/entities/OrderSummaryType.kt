package com.daltatro.etnamobile.android.entities

/**
 * The first two go with OrderCountByStatus, the last with OrderCountByType.
 */
enum class OrderSummaryType {
    TodayOrders,    // order count by status
    AllOrders,      // order count by status
    OrdersByType,   //order count by type
}
