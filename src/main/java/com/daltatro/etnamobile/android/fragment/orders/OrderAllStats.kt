/*
 * Holds four order counts whose delegates all share the single onChange callback passed to the
 * constructor.
 */
package com.daltatro.etnamobile.android.fragment.orders

internal class OrderAllStats(onChange: () -> Unit) {
    var allOrders: Int by SimpleObservableIntDelegate(onChange)
    var activeOrders: Int by SimpleObservableIntDelegate(onChange)
    var filledOrders: Int by SimpleObservableIntDelegate(onChange)
    var canceledOrders: Int by SimpleObservableIntDelegate(onChange)
}
