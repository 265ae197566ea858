package com.daltatro.etnamobile.android.textwatchers;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.managers.InputValidationManager.ValidationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The input checks of the password, e-mail and name forms: validators kept as the inputs' tags and
 * the error that goes when the user types again.
 */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the app's own would start its analytics and push services.
@Config(application = Application.class)
public class FieldValidatorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private EditText input(LinearLayout form, int id) {
        EditText editText = new EditText(context);
        editText.setId(id);
        form.addView(editText);
        return editText;
    }

    @Test
    public void singleFieldTellsEmptyFromInvalidAndClearsOnValidInput() {
        EditText email = input(new LinearLayout(context), android.R.id.text1);
        SingleFieldValidator validator = new SingleFieldValidator(ValidationType.EMAIL, "invalid", "empty");

        validator.validate(email);
        assertEquals("empty", email.getError().toString());

        email.setText("not-an-address");
        validator.validate(email);
        assertEquals("invalid", email.getError().toString());

        email.setText("user@example.com");
        validator.validate(email);
        assertNull(email.getError());
    }

    /**
     * As the password screens use it: the confirmation is compared with the password by the screen's
     * handler, and only once it passes its own check.
     */
    @Test
    public void confirmationReportsEmptinessThenMismatchUntilTypedAgain() {
        final LinearLayout form = new LinearLayout(context);
        EditText password = input(form, R.id.newPassword);
        EditText confirmation = input(form, R.id.newPasswordConfirm);
        FieldValidator validator = new ConfirmationFieldValidator(ValidationType.PASSWORD, "invalid", "empty",
                R.id.newPassword, (inputId, confirmationId, message) -> {
                    EditText checked = form.findViewById(inputId);
                    String other = ((EditText) form.findViewById(confirmationId)).getText().toString();
                    checked.setError(checked.getText().toString().equals(other) ? null : message);
                }, "mismatch");
        password.setText("Secret123");

        validator.validate(confirmation);
        assertEquals("empty", confirmation.getError().toString());

        confirmation.setText("Secret124");
        validator.validate(confirmation);
        assertEquals("mismatch", confirmation.getError().toString());

        confirmation.addTextChangedListener(new HideErrorOnInputWatcher(confirmation));
        confirmation.append("x");
        assertNull("typing hides the error", confirmation.getError());

        confirmation.setText("Secret123");
        validator.validate(confirmation);
        assertNull(confirmation.getError());
    }
}
