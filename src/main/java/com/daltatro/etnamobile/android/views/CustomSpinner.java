/*
 * Overrides both setSelection variants to note, before the change, whether the position is already
 * selected, and in that case calls the listener directly. The base Spinner reports only a changed
 * selection.
 */
package com.daltatro.etnamobile.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A Spinner that reports a selection to its listener even when the same item is chosen again.
 */
public class CustomSpinner extends AppCompatSpinner {

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        // Must be read before super.setSelection, which updates the selected position.
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        notifySameSelection(same);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        notifySameSelection(same);
    }

    private void notifySameSelection(boolean same) {
        if (same && getOnItemSelectedListener() != null) {
            // When a different item is chosen, the base class's own notification reports it, so
            // the listener is called once in either case.
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), getSelectedItemPosition(), getSelectedItemId());
        }
    }
}
