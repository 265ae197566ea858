/*
 * Shows active, filled and canceled order counts, each with its share of the three-count total as
 * a colored progress bar and a percent label. Labels and colors are set once in the constructor.
 * Setting any one count rewrites all three rows, because every share depends on the same total.
 */
package com.daltatro.etnamobile.android.fragment.orders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.daltatro.etnamobile.android.R
import com.daltatro.etnamobile.android.databinding.OrderStatsAllOrdersBinding
import com.daltatro.etnamobile.android.views.getAttrColor

import java.text.DecimalFormat
import java.text.NumberFormat

class AllOrdersView: FrameLayout {

    var activeOrdersCount = 0
        set(value) {
            field = value
            updateOrdersCount()
        }

    var filledOrdersCount = 0
        set(value) {
            field = value
            updateOrdersCount()
        }

    var canceledOrdersCount = 0
        set(value) {
            field = value
            updateOrdersCount()
        }

    private lateinit var binding: OrderStatsAllOrdersBinding
    /**
     * The percent format multiplies the fraction by 100 and keeps at least two decimals, so 0.5
     * shows as 50.00% in an English locale.
     */
    private val percentFormat: NumberFormat = DecimalFormat.getPercentInstance().apply {
            minimumFractionDigits = 2
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated without attaching it, then added once as a child of this view.
        binding = OrderStatsAllOrdersBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
        // Active uses the rise color, filled the neutral toast color and canceled the fall color,
        // each applied to both the number and the bar.
        with(binding.activeOrders) {
            orderTypeName.text = "Active"
            orderTypeValue.setTextColor(context.getAttrColor(R.attr.quoteFieldRiseColor))
            orderProgressBar.setProgressColor(context.getAttrColor(R.attr.quoteFieldRiseColor))
        }
        with(binding.filledOrders) {
            orderTypeName.text = "Filled"
            orderTypeValue.setTextColor(context.getAttrColor(R.attr.colorToastNeutral))
            orderProgressBar.setProgressColor(context.getAttrColor(R.attr.colorToastNeutral))
        }
        with(binding.canceledOrders) {
            orderTypeName.text = "Canceled"
            orderTypeValue.setTextColor(context.getAttrColor(R.attr.quoteFieldFallColor))
            orderProgressBar.setProgressColor(context.getAttrColor(R.attr.quoteFieldFallColor))
        }

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Each row shows its raw count, then the same fraction feeds both the bar and the percent
     * text, so the two always agree.
     */
    private fun updateOrdersCount() {
        var progress: Float
        with(binding.activeOrders) {
            orderTypeValue.text = activeOrdersCount.toString()
            progress = getProgressFor(activeOrdersCount)
            orderProgressBar.setProgress(progress)
            orderProgressValue.text = percentFormat.format(progress)
        }
        with(binding.filledOrders) {
            orderTypeValue.text = filledOrdersCount.toString()
            progress = getProgressFor(filledOrdersCount)
            orderProgressBar.setProgress(progress)
            orderProgressValue.text = percentFormat.format(progress)
        }
        with(binding.canceledOrders) {
            orderTypeValue.text = canceledOrdersCount.toString()
            progress = getProgressFor(canceledOrdersCount)
            orderProgressBar.setProgress(progress)
            orderProgressValue.text = percentFormat.format(progress)
        }
    }

    private fun getProgressFor(value: Int): Float {
        // Total is at least 1 so that no orders never divides by zero
        val totalOrders = maxOf(activeOrdersCount + filledOrdersCount + canceledOrdersCount, 1)
        // Float division gives a fraction from 0 to 1. For example, active 3, filled 1 and
        // canceled 0 give a total of 4, so active is 0.75, filled 0.25 and canceled 0.
        return value.toFloat() / totalOrders
    }
}
