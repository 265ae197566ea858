/*
 * A TextWatcher bound to one EditText that clears that input's error from onTextChanged and leaves
 * the other two callbacks empty.
 */
package com.daltatro.etnamobile.android.textwatchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Removes the input's error as soon as its text changes.
 */
public class HideErrorOnInputWatcher implements TextWatcher {

    private final EditText editText;

    public HideErrorOnInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including a programmatic setText, so an error put on the input
        // before such a change is dropped by it.
        editText.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
