/*
 * Receives the swipe offset while dragging, and its final value afterwards.
 */
package com.daltatro.etnamobile.android.adapters.helper

interface OptionChainSwipeAdapterListener
{
	fun onSwipeUpdate(newTranslation: Float)

	fun onClearView(swipeTranslationXLast: Float)
}
