/*
 * Shows today's active, filled and canceled order counts, each row with its count, a progress bar
 * for its share of the three-count total, and that share as a percentage. init labels and colours
 * the three rows once. After that, each count setter calls updateOrdersCount, which recomputes
 * every row because each share depends on all three counts.
 */
package com.daltatro.etnamobile.android.fragment.orders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.daltatro.etnamobile.android.R
import com.daltatro.etnamobile.android.databinding.OrderStatsAllOrdersBinding
import com.daltatro.etnamobile.android.views.getAttrColor
import java.text.DecimalFormat
import java.text.NumberFormat

class TodayOrdersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = OrderStatsAllOrdersBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    /**
     * Formats a fraction as a percentage with at least two decimals, so a share of 0.25 prints
     * like 25.00%, with symbols and separators from the default locale.
     */
    private val percentFormat: NumberFormat = DecimalFormat.getPercentInstance().apply {
        minimumFractionDigits = 2
    }

    var activeOrdersCount: Int = 0
        set(value) {
            field = value
            updateOrdersCount()
        }

    var filledOrdersCount: Int = 0
        set(value) {
            field = value
            updateOrdersCount()
        }

    var canceledOrdersCount: Int = 0
        set(value) {
            field = value
            updateOrdersCount()
        }

    /**
     * The binding was inflated without attaching, so it is added here; the active, filled and
     * canceled rows take the rise, neutral and fall theme colours for both their value text and
     * their bar.
     */
    init {
        addView(binding.root)

        binding.activeOrders.let {
            it.orderTypeName.text = "Active"
            it.orderTypeValue.setTextColor(
                context.getAttrColor(R.attr.quoteFieldRiseColor)
            )
            it.orderProgressBar.setProgressColor(
                context.getAttrColor(R.attr.quoteFieldRiseColor)
            )
        }

        binding.filledOrders.let {
            it.orderTypeName.text = "Filled"
            it.orderTypeValue.setTextColor(
                context.getAttrColor(R.attr.colorToastNeutral)
            )
            it.orderProgressBar.setProgressColor(
                context.getAttrColor(R.attr.colorToastNeutral)
            )
        }

        binding.canceledOrders.let {
            it.orderTypeName.text = "Canceled"
            it.orderTypeValue.setTextColor(
                context.getAttrColor(R.attr.quoteFieldFallColor)
            )
            it.orderProgressBar.setProgressColor(
                context.getAttrColor(R.attr.quoteFieldFallColor)
            )
        }


        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Refreshes all three rows on any single change, since changing one count shifts the shares of
     * the other two.
     */
    private fun updateOrdersCount() {
        binding.activeOrders.let {
            it.orderTypeValue.text = activeOrdersCount.toString()
            val progress = getProgressFor(activeOrdersCount)
            it.orderProgressBar.setProgress(progress)
            it.orderProgressValue.text = percentFormat.format(progress)
        }
        binding.filledOrders.let {
            it.orderTypeValue.text = filledOrdersCount.toString()
            val progress = getProgressFor(filledOrdersCount)
            it.orderProgressBar.setProgress(progress)
            it.orderProgressValue.text = percentFormat.format(progress)
        }
        binding.canceledOrders.let {
            it.orderTypeValue.text = canceledOrdersCount.toString()
            val progress = getProgressFor(canceledOrdersCount)
            it.orderProgressBar.setProgress(progress)
            it.orderProgressValue.text = percentFormat.format(progress)
        }
    }

    /**
     * Divides by the sum of the three counts, clamped to at least 1 so that all-zero counts give 0
     * rather than NaN; with active 1, filled 3 and canceled 0, filled gets 0.75.
     */
    private fun getProgressFor(value: Int): Float {
        val maxValue = maxOf(
            activeOrdersCount + filledOrdersCount + canceledOrdersCount,
            1
        )
        return value.toFloat() / maxValue
    }
}
