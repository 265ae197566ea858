package com.daltatro.etnamobile.android.textwatchers;

import android.widget.EditText;

import com.daltatro.etnamobile.android.interfaces.InputErrorHandler;
import com.daltatro.etnamobile.android.managers.InputValidationManager;

/**
 * Validates a confirmation input like SingleFieldValidator; when that passes, the error handler
 * compares it with the input confirmedFieldId and shows mismatchMessage if they differ.
 */
public class ConfirmationFieldValidator extends SingleFieldValidator {

    private final int confirmedFieldId;
    private final InputErrorHandler errorHandler;
    private final String mismatchMessage;

    public ConfirmationFieldValidator(InputValidationManager.ValidationType type, String invalidMessage, String emptyMessage,
                                      int confirmedFieldId, InputErrorHandler errorHandler, String mismatchMessage) {
        super(type, invalidMessage, emptyMessage);
        this.confirmedFieldId = confirmedFieldId;
        this.errorHandler = errorHandler;
        this.mismatchMessage = mismatchMessage;
    }

    @Override
    public void validate(EditText editText) {
        super.validate(editText);
        if (editText.getError() == null) {
            errorHandler.handleError(editText.getId(), confirmedFieldId, mismatchMessage);
        }
    }
}
