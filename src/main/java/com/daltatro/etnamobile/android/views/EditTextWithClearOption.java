/*
 * An AutoCompleteTextView that keeps its end compound drawable in step with its state. updateIcon
 * picks the busy icon while loading, the clear icon when focused and non-empty, and no icon
 * otherwise. It reruns on init, setLoading, text change and focus change. onTouchEvent consumes a
 * finger lift on the clear icon's area and empties the text, and the text change then removes the
 * icon. The start, top and bottom drawables are kept as they were.
 */
package com.daltatro.etnamobile.android.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

/**
 * A symbol search field with suggestions. While it holds text and has focus, an icon at its end
 * clears it on a tap; while a search runs (setLoading), a busy icon is shown there instead.
 */
public class EditTextWithClearOption extends AppCompatAutoCompleteTextView {

    private Drawable clearIcon;
    private Drawable loadingIcon;
    private boolean loading;

    public EditTextWithClearOption(Context context) {
        super(context);
        init();
    }

    public EditTextWithClearOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithClearOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        loadingIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_popup_sync);
        updateIcon();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        updateIcon();
    }

    private void updateIcon() {
        // The icons are null while a super constructor still runs.
        if (clearIcon == null) {
            return;
        }
        // Loading takes precedence, so the busy icon shows even without focus or text.
        Drawable icon = loading ? loadingIcon : (isFocused() && length() > 0 ? clearIcon : null);
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The relative setter puts the icon on the end side in both layout directions; index 2 of
        // the relative array is the end drawable.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], icon, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Comparing with clearIcon keeps the busy icon from acting on taps. Only the lift is
        // checked, so a drag that ends on the icon also clears the text.
        if (end == clearIcon && end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // Example: a 48 px icon with 8 px drawable padding, in a 400 px wide field with 16 px
            // right padding, gives a hit area of x > 328 in left-to-right layout.
            int iconWidth = end.getBounds().width() + getCompoundDrawablePadding();
            boolean onIcon = rtl ? event.getX() < getPaddingLeft() + iconWidth
                    : event.getX() > getWidth() - getPaddingRight() - iconWidth;
            if (onIcon) {
                Editable text = getText();
                if (text != null) {
                    text.clear();
                }
                // Consuming the event keeps the base class from also handling the tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
