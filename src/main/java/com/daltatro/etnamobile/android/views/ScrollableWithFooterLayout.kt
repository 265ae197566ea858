package com.daltatro.etnamobile.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.children

class ScrollableWithFooterLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ViewGroup(context, attrs, defStyleAttr) {


    private lateinit var scrollView: ScrollView
    private lateinit var footerChild: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Exactly two children are required; the ScrollView becomes scrollView and the other child
        // the footer.
        if (childCount != 2) {
            throw IllegalStateException("Child count is not equal to 2. Current child count = $childCount")
        } else {
            for (child in children) {

                if (child is ScrollView) {scrollView = child}
                else{
                    footerChild = child
                }

            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val parentWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        val layoutHeight: Int
        // With unbounded height both children take their natural height and are simply stacked.
        if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
            // mScrollView height is unlimited (it should be WRAP_CONTENT) and footerChild height is wrap_content
            // we will end up with heights based on each mScrollView and footerChild
            measureChild(scrollView, widthMeasureSpec, heightMeasureSpec)
            measureChild(footerChild, widthMeasureSpec, heightMeasureSpec)
            val scrollViewHeight = scrollView.measuredHeight +
                    ((scrollView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                    ((scrollView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)

            val footerChildHeight = footerChild.measuredHeight +
                    ((footerChild.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                    ((footerChild.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            layoutHeight = scrollViewHeight + footerChildHeight + paddingTop + paddingBottom
        } else {
            // mScrollView height is definite, we should try to make our total height match parent
            // mScrollView can have any height, including wrap_content (in which case it should be at least shown fully)
            // mFooter height should only be what it needs
            measureChild(
                footerChild,
                widthMeasureSpec,
                heightMeasureSpec
            ) // usedHeight is the height that the footerChild needs
            val usedHeight = footerChild.measuredHeight +
                    ((footerChild.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                    ((footerChild.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            val scrollViewMargins = ((scrollView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                    ((scrollView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            // The footer is measured first, so the scroll view only gets the height left over,
            // capped AT_MOST, keeping the footer on screen.
            measureChild(
                scrollView,
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(parentHeightSize - usedHeight - scrollViewMargins, MeasureSpec.AT_MOST)
            )
            val mScrollViewHeight = scrollView.measuredHeight + scrollViewMargins
            layoutHeight = usedHeight + mScrollViewHeight
        }
        // The height of the layout will either use all available height (if the parent is not an infinite
        // scroll) or use the minimum height (at least we need to use the usedHeight calculated above
        setMeasuredDimension(
            resolveSize(parentWidthSize, widthMeasureSpec),
            resolveSize(layoutHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childTop = paddingTop
        // Children are stacked top to bottom, scroll view then footer, each placed at start
        // padding plus its start margin.
        for (child in arrayOf(scrollView, footerChild)) {
            val childLeft = (paddingStart +
                    if (child.layoutParams is MarginLayoutParams)
                        MarginLayoutParamsCompat.getMarginStart(child.layoutParams as MarginLayoutParams)
                    else 0)
            childTop += (child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            child.layout(childLeft,
                childTop,
                childLeft + child.measuredWidth,
                childTop + child.measuredHeight)

            childTop += child.measuredHeight +
                    ((child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams? {
        // Margin params are generated so the margins read during measure and layout exist.
        return MarginLayoutParams(context, attrs)
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        // Rejecting other params makes the framework convert them through generateLayoutParams(p).
        return p is MarginLayoutParams
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams? {
        return MarginLayoutParams(p)
    }


}
