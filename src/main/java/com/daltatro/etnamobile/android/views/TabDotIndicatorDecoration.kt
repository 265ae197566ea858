/*
 * Draws a row of dots over a RecyclerView, one per adapter item, centered horizontally just above
 * the bottom padding. The dot at selectedTab is opaque and the others are half transparent. Dot
 * size and spacing scale with screen density, and the color comes from the theme's
 * textColorPrimary.
 */
package com.daltatro.etnamobile.android.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class TabDotIndicatorDecoration (context: Context) : RecyclerView.ItemDecoration() {

    var selectedTab: Int = 0
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        .also {
            it.style = Paint.Style.FILL
            @ColorInt
            val color = getAttrColor(context, android.R.attr.textColorPrimary)
            it.color = color
        }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        super.onDrawOver(c, parent, state)

        val itemCount = parent.adapter?.itemCount ?: 0
        // Nothing is drawn when there is no adapter, when it has no items, or when selectedTab is
        // not below the item count.
        if (itemCount > 0 && selectedTab < itemCount) {

            val scale = parent.context.resources.displayMetrics.density
            // Radius is 2dp and the gap between dots is 4dp.
            val radius = 2f * scale
            val margin = radius * 2f

            // Dots are centered horizontally near the bottom edge
            val y = parent.height - parent.paddingBottom - radius - 1.5f * margin
            // Each dot takes margin plus diameter, and the row is centered on that width. With
            // density 1, width 300 and 3 items, the centers are 142, 150 and 158.
            var startX = (parent.width - (margin + radius * 2f) * itemCount) / 2f + margin / 2f + radius
            for (i in 0..<itemCount) {
                if (i == selectedTab) {
                    paint.alpha = 255
                } else {
                    paint.alpha = 127
                }
                c.drawCircle(startX, y, radius, paint)
                startX += 2 * radius + margin
            }
        }
    }
}
