/*
 * Lists the four basic order kinds, one of which OrderCountByType groups counts by.
 */
package com.daltatro.etnamobile.android.entities

enum class SimpleOrderType {
    Market,
    Limit,
    Stop,
    StopLimit
}
