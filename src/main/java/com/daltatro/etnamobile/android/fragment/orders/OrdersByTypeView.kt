/*
 * Shows order counts per type, plus a derived other bucket, as numbers and proportional progress
 * bars. Every setter stores its value and calls updateData, which rewrites all labels and then all
 * bars from the current fields, so properties can be set in any order. Both the other bucket and
 * the bar fractions rest on the fallback getter of allOrders.
 */
package com.daltatro.etnamobile.android.fragment.orders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.daltatro.etnamobile.android.databinding.OrderStatsByTypeBinding

class OrdersByTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = OrderStatsByTypeBinding.inflate(LayoutInflater.from(context), this, false)

    var marketOrders: Int = 0 ; set(value) { field = value; updateData() }
    var limitOrders: Int = 0 ; set(value) { field = value; updateData() }
    var stopOrders: Int = 0 ; set(value) { field = value; updateData() }
    var stopLimitOrders: Int = 0 ; set(value) { field = value; updateData() }
    // Falls back to the sum of the known order types when no total has been set
    var allOrders: Int = 0
        get() = if (field == 0) marketOrders + limitOrders + stopOrders + stopLimitOrders else field
        set(value) { field = value; updateData() }

    init {
        addView(binding.root)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun updateData() {
        updateValues()
        updateProgress()
    }

    private fun updateValues() {
        binding.orderTypeMarketValue.text = marketOrders.toString()
        binding.orderTypeLimitValue.text = limitOrders.toString()
        binding.orderTypeStopValue.text = stopOrders.toString()
        binding.orderTypeStopLimitValue.text = stopLimitOrders.toString()
        // Other is whatever allOrders exceeds the typed sum by: with market 2, limit 3 and
        // allOrders set to 10 it shows 5, while with allOrders left at 0 the getter returns 5 and
        // it shows 0.
        binding.orderTypeOtherValue.text = (allOrders - marketOrders - limitOrders - stopOrders - stopLimitOrders).toString()
    }

    private fun updateProgress() {
        // Dividing by 1 when the total is zero keeps every fraction at 0 rather than NaN; with a
        // total of 10 and market 2, the market bar gets 0.2.
        val totalCount = (if (allOrders == 0) 1 else allOrders).toFloat()
        binding.marketProgress.setProgress(marketOrders.toFloat() / totalCount)
        binding.limitProgress.setProgress(limitOrders.toFloat() / totalCount)
        binding.stopProgress.setProgress(stopOrders.toFloat() / totalCount)
        binding.stopLimitProgress.setProgress(stopLimitOrders.toFloat() / totalCount)
        binding.otherProgress.setProgress((allOrders - marketOrders - limitOrders - stopOrders - stopLimitOrders).toFloat() / totalCount)
    }

}
