/*
 * Draws a circular progress ring: a faint full circle as the track, then an opaque arc that starts
 * at the top and sweeps clockwise in proportion to the progress fraction. The init block reads
 * stroke width (absolute or as a ratio), color, starting progress and the animation flag from XML.
 * onMeasure forces a square box, and onSizeChanged stores the size and calls setupBounds, which
 * computes the arc rectangle and stroke that onDraw uses. setProgress either sets the value and
 * redraws, or animates from the current value to the new target with one reused ValueAnimator.
 */
package com.daltatro.etnamobile.android.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.daltatro.etnamobile.android.R
import kotlin.math.min

class ProgressWheel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mProgressBounds = RectF()
    private val mProgressPaint: Paint
    /**
     * -1 means unset; setupBounds uses the ratio whenever it is not -1, otherwise this width.
     */
    var mPaintStrokeWidth = 0f
    var mPaintStrokeWidthRatio = 0f
    private var layoutWidth = 0
    private var layoutHeight = 0
    var mProgressColor = 0
    var mAnimateProgress = false
    private var mAnimationDuration = 0

    var mProgressValue = 0f
    /**
     * Last value passed to animateProgress, used to skip repeated requests for the same target.
     */
    var mTargetValue = 0f
    var valueAnimator: ValueAnimator? = null

    init {
        mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mProgressPaint.isAntiAlias = true
        mProgressPaint.strokeCap = Paint.Cap.ROUND
        mProgressPaint.style = Paint.Style.STROKE

        mPaintStrokeWidth = -1f
        mPaintStrokeWidthRatio = -1f
        mProgressColor = context.getAttrColor(R.attr.colorAccent)

        mAnimateProgress = true
        mAnimationDuration = 200

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressWheel, 0, 0
        ).apply {
            mPaintStrokeWidthRatio = getDimension(R.styleable.ProgressWheel_strokeWidthRatio,mPaintStrokeWidthRatio)

            // An absolute stroke width is only read when no ratio was given, with 24 px as the
            // default.
            if (mPaintStrokeWidthRatio == -1f) {mPaintStrokeWidth = getDimension(R.styleable.ProgressWheel_strokeWidth,24f)}

            mProgressColor = getColor(R.styleable.ProgressWheel_progressColor,mProgressColor)
            mProgressPaint.color = mProgressColor



            // Progress is a fraction, so 1.0 draws the full ring.
            mProgressValue = getFloat(R.styleable.ProgressWheel_progress,mProgressValue)

            mAnimateProgress = getBoolean(R.styleable.ProgressWheel_animateProgress,true)

            this.recycle()
        }

        // Replaces the 200 ms set above with the platform long animation time.
        mAnimationDuration = context.resources.getInteger(android.R.integer.config_longAnimTime)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Example: a 300x200 spec with 10 px padding on every side gives size min(280, 180) = 180,
        // so both dimensions become 200.
        val size = min(
            width - paddingStart - paddingEnd,
            height - paddingTop - paddingBottom
        )
        val measurement = size + paddingStart + paddingEnd
        //Use same size for width and height to make sure
        //the progress wheel is a circle.
        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(measurement, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutWidth = w
        layoutHeight = h
        setupBounds()
    }

    /**
     * Set the properties of the progress wheel bounds
     */
    private fun setupBounds() {
        // Centers a square inside a non-square view. Example: 200x300 with no padding gives
        // yOffset 100, so 50 px is added at the top and at the bottom.
        val minValue = min(layoutWidth, layoutHeight)
        val xOffset = layoutWidth - minValue
        val yOffset = layoutHeight - minValue
        val topOffset = (paddingTop + yOffset / 2).toFloat()
        val bottomOffset = (paddingBottom + yOffset / 2).toFloat()
        val startOffset = (paddingStart + xOffset / 2).toFloat()
        val endOffset = (paddingEnd + xOffset / 2).toFloat()
        var strokeWidth = mPaintStrokeWidth
        if (mPaintStrokeWidthRatio != -1f) {
            // Example: a content width of 200 with ratio 10 gives a 20 px stroke.
            strokeWidth = (width - endOffset - startOffset) / mPaintStrokeWidthRatio
        }
        //Initialize the rect size of the progress circle
        val inset = strokeWidth / 2
        mProgressBounds = RectF(
            startOffset + inset,
            topOffset + inset,
            width - endOffset - inset,
            height - bottomOffset - inset
        )
        mProgressPaint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Alpha 50 draws the track as a faint copy of the progress color.
        mProgressPaint.alpha = 50
        canvas?.drawArc(mProgressBounds, 0f, 360f, false, mProgressPaint)
        mProgressPaint.alpha = 255
        // -90 degrees starts at 12 o'clock; progress 0.25 sweeps 90 degrees.
        canvas?.drawArc(
            mProgressBounds, -90f, 360 * mProgressValue, false,
            mProgressPaint
        )
    }

    fun setProgressColor(color: Int) {
        mProgressColor = color
        mProgressPaint.color = color
        invalidate()
    }

    fun setProgress(progress: Float) {
        if (mAnimateProgress) {
            animateProgress(progress)
        } else {
            mProgressValue = progress
            invalidate()
        }

    }


    private fun animateProgress(progress: Float){
        // Skips the call when the same target is already being animated or has already been
        // reached.
        if (progress == mTargetValue && (valueAnimator?.isRunning == true || progress == mProgressValue)) {
            return
        }

        mTargetValue = progress
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator()
        } else {
            // Old listeners are removed so earlier frames no longer write mProgressValue.
            valueAnimator?.removeAllUpdateListeners()
        }
        valueAnimator?.apply {
            if (isRunning) {
                // Cancelling before restarting lets the new run begin from the intermediate value
                // shown now.
                cancel()
            }
            setFloatValues(mProgressValue, progress)
            duration = mAnimationDuration.toLong()
            addUpdateListener { animation -> // Update pie angle
                mProgressValue = animation.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

}
