/*
 * Holds counts for four order types plus an overall total, all delegated with the same onChange
 * callback given to the constructor.
 */
package com.daltatro.etnamobile.android.fragment.orders

internal class OrderByTypeStats(onChange: () -> Unit) {
    var marketOrders: Int by SimpleObservableIntDelegate(onChange)
    var limitOrders: Int by SimpleObservableIntDelegate(onChange)
    var stopOrders: Int by SimpleObservableIntDelegate(onChange)
    var stopLimitOrders: Int by SimpleObservableIntDelegate(onChange)
    var allOrders: Int by SimpleObservableIntDelegate(onChange)
}
