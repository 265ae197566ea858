package com.daltatro.etnamobile.android.textwatchers;

import android.widget.EditText;

/**
 * Checks an input's text and puts an error on it (or leaves it clear). Kept as the EditText's tag
 * and run by the screens' isWithError.
 */
public interface FieldValidator {

    void validate(EditText editText);
}
