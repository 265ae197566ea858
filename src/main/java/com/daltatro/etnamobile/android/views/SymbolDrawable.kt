/*
 * Draws a tile filled with a color picked from a name, with up to the first two characters of that
 * name in uppercase centered on it. The tile is a rounded rectangle of the full bounds, or a
 * centered square if isSquare is set. The text color comes from the theme's colorOnPrimary. The
 * tile rectangle and the text size and origin are computed lazily in draw and cleared in
 * onBoundsChange. Changing name recolors the tile and recomputes the text metrics at once. Alpha
 * and color filter always apply to both paints together.
 */
package com.daltatro.etnamobile.android.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.daltatro.etnamobile.android.R

import java.util.Locale

import kotlin.math.min

@Suppress("DEPRECATION")
class SymbolDrawable @JvmOverloads constructor(
    context: Context, name: String,
    private val roundingRadius: Float = 0f,
    private val isSquare: Boolean = true
) : Drawable() {

    var name: String = name
        set(value) {
            field = value
            // Assigning a color also replaces the alpha channel with the new color's opaque alpha,
            // so the alpha set through setAlpha is saved here and restored after.
            val alpha = backgroundPaint.alpha
            backgroundPaint.color = getBackgroundColorFrom(value)
            backgroundPaint.alpha = alpha
            setTextProperties()
            invalidateSelf()
        }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        // With a null attribute set, the color is resolved from the context's theme, and 0
        // (transparent) is used if the attribute is missing.
        val typedValue = context.obtainStyledAttributes(null, intArrayOf(R.attr.colorOnPrimary), 0, 0)
        it.color = typedValue.getColor(0,0)
        typedValue.recycle()
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = getBackgroundColorFrom(name)
        it.style = Paint.Style.FILL
    }

    private var textStartX = 0f
    private var textStartY = 0f
    private var backgroundBounds: RectF? = null

    companion object {
        /**
         * Keeps alpha at FF and prints the 24-bit value as six hex digits, e.g. 0x12AB34 becomes
         * "#FF12AB34".
         */
        const val ColorFormat = "#FF%06X"
        const val DefaultColor = "#3F51B5"
    }

    // Opaque color derived from the lower 24 bits of the name's hash
    private fun getBackgroundColorFrom(name: String): Int {
        // Blank names, empty or whitespace only, get DefaultColor. Masking with 0xFFFFFF also
        // makes negative hashes usable.
        return Color.parseColor(if (name.isBlank()) DefaultColor else ColorFormat.format(name.hashCode() and 0xFFFFFF))
    }

    override fun draw(canvas: Canvas) {
        // The layout is computed on draw from the current bounds and reused until the bounds
        // change.
        if (backgroundBounds == null) {
            val backgroundRect = if (isSquare) {
                // For bounds (0,0,100,60) the side is 60, giving the rect x 20..80, y 0..60.
                val squareSize = min(bounds.width().toFloat(), bounds.height().toFloat())
                RectF(
                    bounds.exactCenterX() - squareSize / 2f,
                    bounds.exactCenterY() - squareSize / 2f,
                    bounds.exactCenterX() + squareSize / 2f,
                    bounds.exactCenterY() + squareSize / 2f
                )
            } else {
                RectF(bounds)
            }

            backgroundBounds = backgroundRect
            setTextProperties()
        }

        canvas.drawRoundRect(backgroundBounds!!, roundingRadius, roundingRadius, backgroundPaint)
        canvas.drawText(getDisplayText(), textStartX, textStartY, textPaint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Clearing the cached rect forces the tile and the text metrics to be recomputed on the
        // next draw.
        backgroundBounds = null
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * For example, "anna" shows "AN"; names of one or two characters show whole, and an empty name
     * draws no text.
     */
    private fun getDisplayText() = if (name.length > 2)
        name.substring(0, 2).uppercase(Locale.ROOT) else name.uppercase(Locale.ROOT)

    private fun setTextProperties() {
        // The size must be set first, because the width measurement and ascent/descent both depend
        // on it.
        textPaint.textSize = calculateTextSize()
        textStartX = calcTextStartX()
        textStartY = calcTextStartY()
    }

    private fun calcTextStartX(): Float {
        val textWidth = textPaint.measureText(getDisplayText())
        return bounds.exactCenterX() - textWidth / 2f
    }

    /**
     * Ascent is negative and descent positive, so subtracting half their sum centers the glyphs
     * vertically. Ascent -28 and descent 8 put the baseline 10 below center.
     */
    private fun calcTextStartY(): Float =
        bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2f

    private fun calculateTextSize(): Float {
        // Square mode uses 60% of the smaller side, so 100x60 gives 36; otherwise only the height
        // counts.
        val maxDimension = if (isSquare) min(bounds.height(), bounds.width()) else bounds.height()
        return maxDimension * 0.6f
    }
}
