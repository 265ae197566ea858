/*
 * Holds today's active, filled and canceled order counts; assigning any of them a different value
 * invokes onChange.
 */
package com.daltatro.etnamobile.android.fragment.orders

internal class OrderTodayStats(onChange: () -> Unit) {

    var todayActiveOrders by SimpleObservableIntDelegate(onChange)
    var todayFilledOrders by SimpleObservableIntDelegate(onChange)
    var todayCanceledOrders by SimpleObservableIntDelegate(onChange)
}
