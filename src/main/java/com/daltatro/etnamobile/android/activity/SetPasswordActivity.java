/*
 * Shows two masked password fields, each carrying a validator as its view tag; the confirmation
 * validator is given this activity and calls back into handleError to compare the pair. The done
 * button sends the first field's text through DataManager only when neither field reports an
 * error. The OK response that follows is returned to the caller as the activity result, and then
 * the activity closes.
 */
package com.daltatro.etnamobile.android.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.interfaces.InputErrorHandler;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InputValidationManager;
import com.daltatro.etnamobile.android.textwatchers.ConfirmationFieldValidator;
import com.daltatro.etnamobile.android.textwatchers.HideErrorOnInputWatcher;
import com.daltatro.etnamobile.android.textwatchers.SingleFieldValidator;

import java.util.Arrays;

/**
 * Sign-in step 4: the server asks for a new password. The answer (an AuthResponse whose message
 * data carries the password) goes back in "authResponse", and the login screen goes on with the
 * auth step it names.
 */
public class SetPasswordActivity extends HomeUpToolbarActivity implements InputErrorHandler {
    private EditText newPassword;
    private EditText newPasswordConfirm;

    public SetPasswordActivity() {
        // Only SET_PASSWORD is handed to the base class along with the layout.
        super(R.layout.change_password_layout, Arrays.asList(ResponseType.SET_PASSWORD));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.recoveryChangePasswordScreenTitleMobile);
        newPassword = getEdit(R.id.newPassword, EditText.class);
        newPasswordConfirm = getEdit(R.id.newPasswordConfirm, EditText.class);
        // Both fields get the same default font and masking, and each clears its error as soon as
        // its text changes.
        for (EditText field : Arrays.asList(newPassword, newPasswordConfirm)) {
            field.setTypeface(Typeface.DEFAULT);
            field.setTransformationMethod(new PasswordTransformationMethod());
            field.addTextChangedListener(new HideErrorOnInputWatcher(field));
        }
        newPassword.setTag(new SingleFieldValidator(InputValidationManager.ValidationType.PASSWORD,
                getString(R.string.invalidPasswordMobile), getString(R.string.emptyField)));
        // The confirmation validator receives the first field's id and this activity, which is how
        // handleError learns which two fields to compare.
        newPasswordConfirm.setTag(new ConfirmationFieldValidator(InputValidationManager.ValidationType.PASSWORD,
                getString(R.string.invalidPasswordMobile), getString(R.string.emptyField), R.id.newPassword, this,
                getString(R.string.invalidPasswordConfirmationMobile)));
        showKeyboard(newPassword);
        findViewById(R.id.doneBtn).setOnClickListener(v -> {
            // The confirmation field is checked first; because of &&, the first field is checked
            // only when the confirmation has no error.
            if (!isWithError(newPasswordConfirm) && !isWithError(newPassword)) {
                hideKeyboard(newPassword, newPasswordConfirm);
                showProgressDialog();
                // Only the first field's text is sent; the confirmation field serves for
                // validation alone.
                DataManager.getInstance().sendSetPassword(newPassword.getText().toString());
            }
        });
    }

    @Override
    public void onMessageOk(Response response) {
        hideAlert();
        // The whole response travels back under the "authResponse" key, where the caller reads it.
        setResult(RESULT_OK, new Intent().putExtra("authResponse", response));
        finish();
    }

    @Override
    public void handleError(int inputId, int confirmationId, String errorMessage) {
        EditText input = getEdit(inputId, EditText.class);
        // The error is cleared when both texts match exactly and set otherwise; for example
        // "secret1" against "secret2" puts errorMessage on the input field, while two equal texts
        // set null.
        input.setError(input.getText().toString().equals(getEdit(confirmationId, EditText.class).getText().toString())
                ? null : errorMessage);
    }
}
