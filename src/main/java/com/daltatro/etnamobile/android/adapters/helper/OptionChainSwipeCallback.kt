/*
 * Turns horizontal swipes on rows into one offset, clamped to 43% of the list width while
 * dragging. After release it eases the offset to ±40% or back to zero, and it blocks dismissal
 * when the finger lifts. ItemTouchHelper calls onChildDraw with each raw dX. update maps that
 * value, the result goes to the listener, and clearView hands the listener the last value. The
 * callback must also be set as the list's touch listener, so that onTouch can record release
 * values; the next drag then starts from wherever the last one settled.
 */
package com.daltatro.etnamobile.android.adapters.helper

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class OptionChainSwipeCallback(val adapter: OptionChainSwipeAdapterListener?) : ItemTouchHelper.Callback(), View.OnTouchListener
{
	companion object
	{
		private const val relativeItemWidth: Float = 0.2f
		private const val numberOfItems: Int = 2
		private const val thresholdRelative: Float = 0.4f
		private const val thresholdRelativeMax: Float = 0.43f
		private const val thresholdRelativeMin: Float = 0.2f
	}

	var isSwipeEnabled: Boolean = true

	private var actionState: Int = 0
	private var isCurrentlyActive: Boolean = false

	private var incomingTranslationValue: Float = 0f
	private var startingTranslation: Float = 0f
	// Set on release, so that the next active drag takes the settled offset as its starting point.
	private var startingTranslationIsDirty: Boolean = false
	private var currentTranslation: Float = 0f

	private var swipeBack: Boolean = false

	private var touchSwipeDistance: Float = 0f
	private var touchEndTranslation: Float = 0f
	private var touchListenerIsEnabled: Boolean = false

	private var thresholdPixel: Float = 0f
	private var thresholdPixelMax: Float = 0f
	private var thresholdPixelMin: Float = 0f

	// The threshold is a fraction of the row width. A value of 10 is beyond any drag, so distance
	// alone never completes a swipe.
	override fun getSwipeThreshold(viewHolder: ViewHolder): Float
	{
		return 10f
	}

	override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder) : Int
	{
		val swipeFlag: Int = if (isSwipeEnabled) ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT else 0

		return makeMovementFlags(0, swipeFlag)
	}

	override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean
	{
		return false
	}

	override fun onSwiped(viewHolder: ViewHolder, direction: Int)
	{

	}

	override fun onChildDraw(
		c: Canvas,
		recyclerView: RecyclerView,
		viewHolder: ViewHolder,
		dX: Float,
		dY: Float,
		actionState: Int,
		isCurrentlyActive: Boolean
	)
	{
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && isCurrentlyActive)
		{
			touchListenerIsEnabled = true
		}

		updateSwipeThreshold(recyclerView)
		updateListState(actionState, isCurrentlyActive)
		update(dX)

		adapter?.onSwipeUpdate(currentTranslation)
	}

	override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder)
	{
		adapter?.onClearView(currentTranslation)
	}

	private fun updateSwipeThreshold(recyclerView: RecyclerView)
	{
		thresholdPixelMax = recyclerView.width * thresholdRelativeMax
		thresholdPixelMin = recyclerView.width * thresholdRelativeMin
		thresholdPixel = recyclerView.width * thresholdRelative
	}

	private fun updateListState(actionState: Int, isCurrentlyActive: Boolean)
	{
		this.actionState = actionState
		this.isCurrentlyActive = isCurrentlyActive
	}

	private fun update(incomingTranslationValue: Float)
	{
		this.incomingTranslationValue = incomingTranslationValue

		if (this.isCurrentlyActive && startingTranslationIsDirty)
		{
			startingTranslationIsDirty = false
			startingTranslation = currentTranslation
		}

		currentTranslation = mapIncomingTranslationToDisplayed(incomingTranslationValue)
	}

	// While dragging, it adds dX to the starting offset and clamps the sum to ±thresholdPixelMax.
	// After release, dX shrinks from its release value toward zero, and percentFromEnd falls from
	// 1 to 0. That moves the result from the release position to a rest point chosen by where the
	// finger left off. Example with width 1000: a release at dX 300 from 0 rests at 400, and at dX
	// 150 the result is (300 - 400) * 0.5 + 400 = 350.
	private fun mapIncomingTranslationToDisplayed(incomingTranslationValue: Float): Float
	{
		if (isCurrentlyActive)
		{
			return if ((startingTranslation + incomingTranslationValue > thresholdPixelMax))
			{
				thresholdPixelMax
			}
			else if ((startingTranslation + incomingTranslationValue < -thresholdPixelMax))
			{
				-thresholdPixelMax
			}
			else
			{
				startingTranslation + incomingTranslationValue
			}
		}

		var percentFromEnd: Float = if (incomingTranslationValue != 0f && touchSwipeDistance != 0f)
		{
			incomingTranslationValue / touchSwipeDistance
		}
		else
		{
			0f;
		}

		var initialSwipeResult: Float = 0f

		if (startingTranslation + touchSwipeDistance > thresholdPixelMin)
		{
			initialSwipeResult = (touchEndTranslation - thresholdPixel) * percentFromEnd
			return initialSwipeResult + thresholdPixel
		}

		if (startingTranslation + touchSwipeDistance < -thresholdPixelMin)
		{
			initialSwipeResult = (touchEndTranslation + thresholdPixel) * percentFromEnd
			return initialSwipeResult - thresholdPixel
		}

		// A release within ±thresholdPixelMin of zero eases the row back to 0.
		return touchEndTranslation * percentFromEnd;
	}

	override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int
	{
		// Returning 0 right after a finger lift gives no swipe direction, so ItemTouchHelper
		// animates the row back instead of completing the swipe.
		if (swipeBack)
		{
			swipeBack = false
			return 0
		}

		return super.convertToAbsoluteDirection(flags, layoutDirection)
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouch(v: View?, event: MotionEvent?): Boolean
	{
		swipeBack = event!!.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP

		if (touchListenerIsEnabled && actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
		{
			when (event.action)
			{
				// Records the last raw dX and the mapped offset as the starting points for the
				// release mapping.
				MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP ->
				{
					touchSwipeDistance = incomingTranslationValue
					touchEndTranslation = currentTranslation

					touchListenerIsEnabled = false
					startingTranslationIsDirty = true
				}

				else ->
				{
					touchSwipeDistance = 0f
				}
			}
		}

		// Returns false so the list still handles the event itself.
		return false
	}

	fun setTouchListener(recyclerView: RecyclerView)
	{
		recyclerView.setOnTouchListener(this)
	}
}
