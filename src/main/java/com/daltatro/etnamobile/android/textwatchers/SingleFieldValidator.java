package com.daltatro.etnamobile.android.textwatchers;

import android.widget.EditText;

import com.daltatro.etnamobile.android.managers.InputValidationManager;

/**
 * Puts emptyMessage on an empty input and invalidMessage on one that fails the validation type;
 * a valid input is left without error.
 */
public class SingleFieldValidator implements FieldValidator {

    private final InputValidationManager.ValidationType type;
    private final String invalidMessage;
    private final String emptyMessage;

    public SingleFieldValidator(InputValidationManager.ValidationType type, String invalidMessage, String emptyMessage) {
        this.type = type;
        this.invalidMessage = invalidMessage;
        this.emptyMessage = emptyMessage;
    }

    @Override
    public void validate(EditText editText) {
        String text = editText.getText().toString();
        if (text.isEmpty()) {
            editText.setError(emptyMessage);
        } else if (!InputValidationManager.validate(text, type)) {
            editText.setError(invalidMessage);
        } else {
            editText.setError(null);
        }
    }
}
