/*
 * Fills the swipe-revealed cell, slot 1 by default, with the open interest of the call or the put,
 * depending on the swipe direction.
 */
package com.daltatro.etnamobile.android.adapters.helper

import android.content.Context

import com.daltatro.etnamobile.android.entities.Option

class OptionInterestCellDecoration @JvmOverloads constructor(context: Context, override val cellNumber: Int = 1) : OptionChainCellDecoration(context)
{
    /**
     * Yields null when that side or its quote is missing.
     */
    override fun getCellValue(showCallSide: Boolean, item: Option): Double?
    {
        return if (showCallSide)
        {
            item.call?.quote?.openInterest
        }
        else
        {
            item.put?.quote?.openInterest
        }
    }
}
