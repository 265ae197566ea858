/*
 * Draws one numeric cell beside every visible option-chain row, in the strip that a horizontal
 * swipe uncovers. It reads the offset from the first child and applies it to all rows. Subclasses
 * choose the slot through cellNumber and give the value for each option. This class positions the
 * canvas, shades some rows, draws a divider on each edge, and centers the formatted text with a
 * paint copied from the strike field.
 */
package com.daltatro.etnamobile.android.adapters.helper

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daltatro.etnamobile.android.R
import com.daltatro.etnamobile.android.adapters.OptionChainLayoutAdapter
import com.daltatro.etnamobile.android.entities.Option
import com.daltatro.etnamobile.android.utils.FieldFormatUtil
import com.daltatro.etnamobile.android.utils.NumberFormatter

abstract class OptionChainCellDecoration(val context: Context) :  RecyclerView.ItemDecoration()
{
	private val background: Drawable
	private val verticalDivider: Drawable
	private val dividerWidth: Int

	private val rect = Rect()

	private var textPaint: TextPaint? = null

	init
	{
		val styledAttributes: TypedArray = context.obtainStyledAttributes(intArrayOf(R.attr.colorListActiveBackground, R.attr.colorDivider))
		background = styledAttributes.getDrawable(0)!!
		verticalDivider = styledAttributes.getDrawable(1)!!
		styledAttributes.recycle()

		dividerWidth = context.resources.getDimensionPixelSize(R.dimen.listDividerHeight)
	}

	/**
	 * One-based slot counted outward from the moved row's edge. With a 1000 px list each slot is
	 * 200 px wide: slot 1 touches the row, and slot 2 lies just beyond it.
	 */
	abstract val cellNumber: Int

	abstract fun getCellValue(showCallSide: Boolean, item: Option): Double?

	override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State)
	{
		if (parent.childCount == 0)
		{
			return
		}

		val adapter: OptionChainLayoutAdapter? = requireOptionAdapter(parent)

		if (adapter == null)
		{
			return
		}

		val translationX: Float = parent.getChildAt(0).translationX

		// A zero offset means no row is swiped, so nothing is drawn.
		if (translationX == 0f)
		{
			return
		}

		if (!tryGetPaintFromStrikeField(parent))
		{
			return
		}

		// The row is split into five equally wide cells
		val size: Int = parent.width / 5
		val showCallSide: Boolean = translationX > 0

		c.save()

		// A positive offset uncovers the left side and shows call values; a negative offset
		// uncovers the right side and shows put values. Example with width 1000 and slot 1: an
		// offset of 150 shifts the canvas to -50, so the cell spans -50..150. An offset of -150
		// shifts it to 850, so the cell spans 850..1050, starting at the row's new right edge.
		c.translate(
			if (showCallSide)
			{
				translationX - size * cellNumber
			}
			else
			{
				val offset: Int = parent.width + size * (cellNumber - 1)
				translationX + offset
			},
			0f
		)

		for (i: Int in 0..parent.childCount)
		{
			val child: View? = parent.getChildAt(i)

			if (child != null)
			{
				val position: Int = parent.getChildAdapterPosition(child)
				if (position == RecyclerView.NO_POSITION) continue
				val holder: RecyclerView.ViewHolder? = parent.getChildViewHolder(child)
				val item: Option = adapter.dataList[position] as Option
				val isStrikeAbove: Boolean = holder is OptionChainLayoutAdapter.StrikeAboveLastViewHolder
				val value: Double? = getCellValue(showCallSide, item)
				var text: String? =
					FieldFormatUtil.getNumberFormatted(
						context,
						value,
						NumberFormatter.getNumberFormatter(0),
						FieldFormatUtil.NumberFormatDecorationType.DEFAULT,
						true
				)

				// Shades call cells on rows held by StrikeAboveLastViewHolder, and put cells on
				// every other row.
				if ((isStrikeAbove && showCallSide) || (!isStrikeAbove && !showCallSide))
				{
					background.setBounds(0, child.top, size, child.bottom)
					background.draw(c)
				}

				verticalDivider.setBounds(0, child.top, dividerWidth, child.bottom)
				verticalDivider.draw(c);

				//Draw text
				val textBaselineY: Float = child.top + calculateBaseline(child.height, textPaint!!, text!!)

				c.drawText(text, size / 2f, textBaselineY, textPaint!!)

				verticalDivider.setBounds(size - dividerWidth, child.top, size, child.bottom)
				verticalDivider.draw(c)
			}
		}
		c.restore()
	}

	protected fun requireOptionAdapter(parent: RecyclerView) : OptionChainLayoutAdapter?
	{
		return parent.adapter as? OptionChainLayoutAdapter
	}

	/**
	 * Centers the measured text bounds vertically in the row. For height 100 and bounds -30..5,
	 * the baseline is 50 + 17.5 - 5 = 62.5.
	 */
	private fun calculateBaseline(fieldHeight: Int, paint: TextPaint, text: String) : Float
	{
		paint.getTextBounds(text, 0, text.length, rect)

		return (fieldHeight / 2f) + (rect.height() / 2f) - rect.bottom
	}

	/**
	 * Returns false while no strike field view exists, so the frame is skipped and the lookup is
	 * tried again on the next frame.
	 */
	private fun tryGetPaintFromStrikeField(parent: RecyclerView) : Boolean
	{
		var result: Boolean = true

		if (textPaint == null)
		{
			val strikeField: TextView? = parent.findViewById<TextView>(R.id.strikeField)

			if (strikeField == null)
			{
				result = false
			}
			else
			{
				textPaint = TextPaint(strikeField.paint)
				textPaint!!.textAlign = Paint.Align.CENTER
			}
		}

		return result
	}
}
