/*
 * Base pairing of a summary kind with a mutable count, which subclasses override.
 */
package com.daltatro.etnamobile.android.entities

open class OrderCount(
    open val orderSummaryType: OrderSummaryType,
    open var orderCount: Int
)
