/*
 * Turns an x-axis value of a stock chart into a date label. getAxisLabel treats the value as an
 * index into the series points, clamps it, and formats that point's date with a pattern chosen by
 * getFormatType. The pattern depends on the time between the first and last points and is cached
 * together with that span, so repeated label requests for an unchanged series reuse one formatter.
 */
package com.daltatro.etnamobile.android

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import org.solnera.core.Axis
import org.solnera.core.provider.ILabelFormatProvider
import org.solnera.points.StockPoint
import org.solnera.series.StockSeries

class AccountChartDateLabelProvider(context: Context, private val stockSeries: StockSeries) : ILabelFormatProvider {

    /**
     * Cached formatter and the span it was built for; both are replaced together whenever the span
     * changes.
     */
    private var dateFormat: DateFormat? = null
    private var lastDateDelta: Long? = null
    private var metrics: DisplayMetrics? = null
    private var displayWidth = 0
    private val monthDayFormat: String = "MMM dd"
    private val monthYearFormat : String = "MMM yyyy"
    private var newMeasure = false

    init {
        resetDisplay(context)
    }

    /**
     * Reads the default display's width and metrics from the window manager; called once from init
     * with the constructor's context.
     */
    private fun resetDisplay(context: Context) {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val size = Point()
        display.getSize(size)
        displayWidth = size.x
        metrics = DisplayMetrics()
        manager!!.defaultDisplay.getMetrics(metrics)
    }

    override fun getAxisLabel(sender: Axis?, value: Double?): String {
        val stockPoints = stockSeries.points
        if (value != null && !value.isNaN() && stockPoints.isNotEmpty()) {
            // The fractional part is dropped and out-of-range values pin to the ends, e.g. 7.9
            // with 5 points gives index 4 and -2.3 gives 0.
            var index = value.toInt()
            if (index < 0) {
                index = 0
            } else if (index >= stockPoints.size) {
                index = stockPoints.size - 1
            }
            val date = stockSeries.getPointAt(index).date
            val formatType = getFormatType(stockPoints)
            return formatType?.format(date) ?: ""
        }
        return ""
    }

    private fun getFormatType(stockPoints: List<StockPoint>): DateFormat? {
        if (stockPoints.isNotEmpty()) {
            if (stockPoints.size > 1) {
                val tmpd = stockPoints.first().date
                // Span in seconds: a 60-day series gives 5,184,000, below the threshold, so labels
                // use the month-day pattern.
                val deltaTicks = (stockPoints.last().date - tmpd) / 1000

                // reuse the cached format while the covered time span is unchanged
                val cachedFormat = dateFormat
                if (lastDateDelta != null && deltaTicks == lastDateDelta && cachedFormat != null) {
                    newMeasure = false
                    return cachedFormat
                }
                // spans longer than about a year and a half (in seconds) show month and year
                val newFormat = if (deltaTicks > 4.7304E7) {
                    SimpleDateFormat(monthYearFormat, Locale.US)
                } else {
                    SimpleDateFormat(monthDayFormat, Locale.US)
                }
                dateFormat = newFormat
                lastDateDelta = deltaTicks
                newMeasure = true
                return newFormat
            }
            // A single point has no span, so it gets the day pattern without touching the cache.
            return SimpleDateFormat(monthDayFormat, Locale.US)
        }
        return null
    }


}
