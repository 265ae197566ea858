// Stand-in for AigeStudio WheelPicker 1.0 (com.aigestudio.wheelpicker.core.AbstractWheelPicker), written for this project:
// a wheel holding a list of texts and the current item, turned by dragging.
package com.aigestudio.wheelpicker.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * The current item sits in the middle row between two divider lines, with VISIBLE_ITEMS / 2 neighbours
 * above and below. Dragging turns the wheel; on release it settles on the middle row and the listener
 * hears onWheelSelected.
 */
public abstract class AbstractWheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnWheelChangeListener {
        void onWheelScrolling(float deltaX, float deltaY);

        void onWheelSelected(int index, String data);

        void onWheelScrollStateChanged(int state);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final int textColor;
    private final int currentTextColor;
    private List<String> data = new ArrayList<>();
    private int itemIndex;
    private OnWheelChangeListener listener;
    /** Drag distance (px) not yet turned into an item change; positive when dragged down. */
    private float offset;
    private float lastY;

    protected AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary, android.R.attr.textColorSecondary});
        currentTextColor = a.getColor(0, Color.BLACK);
        textColor = a.getColor(1, Color.GRAY);
        a.recycle();
    }

    public void setData(List<String> data) {
        this.data = data;
        setItemIndex(itemIndex);
        requestLayout();
    }

    /** Makes index (kept within the data) the current item. */
    public void setItemIndex(int index) {
        itemIndex = Math.max(0, Math.min(data.size() - 1, index));
        offset = 0;
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (String item : data) {
            width = Math.max(width, paint.measureText(item));
        }
        setMeasuredDimension(
                resolveSize((int) (width + itemHeight) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(textColor);
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(), centerY - itemHeight / 2, paint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(), centerY + itemHeight / 2, paint);
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = itemIndex - VISIBLE_ITEMS / 2 - 1; i <= itemIndex + VISIBLE_ITEMS / 2 + 1; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float y = centerY + (i - itemIndex) * itemHeight + offset;
            paint.setColor(i == itemIndex ? currentTextColor : textColor);
            canvas.drawText(data.get(i), centerX, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - lastY;
                lastY = event.getY();
                turn(deltaY);
                if (listener != null) {
                    listener.onWheelScrolling(0, deltaY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In this stub, release snaps the wheel onto the middle row at once, and no fling
                // carries it on. In the WheelPicker library, a quick release keeps the wheel
                // turning and it then settles with an animation.
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                    listener.onWheelSelected(itemIndex, data.get(itemIndex));
                }
                break;
        }
        return true;
    }

    /** Dragging down by one row brings the previous item to the middle; the ends stop the wheel. */
    private void turn(float deltaY) {
        offset += deltaY;
        while (offset > itemHeight / 2 && itemIndex > 0) {
            itemIndex--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2 && itemIndex < data.size() - 1) {
            itemIndex++;
            offset += itemHeight;
        }
        offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
        invalidate();
    }
}
