package com.daltatro.etnamobile.android.textwatchers;

import android.view.View;
import android.widget.EditText;

/**
 * Empties an input (a password or its confirmation) when it gains focus.
 */
public class ClearFiledOnFocusListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ((EditText) view).setText("");
        }
    }
}
