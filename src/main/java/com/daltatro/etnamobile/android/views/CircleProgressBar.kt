/*
 * Resolves one theme color attribute through styled attributes, returning 0 when it is undefined.
 */
package com.daltatro.etnamobile.android.views

import android.content.Context
import androidx.annotation.AttrRes

fun Context.getAttrColor(@AttrRes resource: Int): Int {
    val array = obtainStyledAttributes(null, intArrayOf(resource), 0, 0)
    val color = array.getColor(0, 0)
    array.recycle()
    return color
}
