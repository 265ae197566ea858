/*
 * Int property delegate that runs onChange after each assignment of a different value;
 * beforeChange rejects an equal value, which leaves the property unchanged and skips the callback.
 */
package com.daltatro.etnamobile.android.fragment.orders

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SimpleObservableIntDelegate(
    val onChange: () -> Unit,
    initialValue: Int = 0
) : ObservableProperty<Int>(initialValue) {
    override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int): Boolean =
        oldValue != newValue

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        onChange()
    }
}
