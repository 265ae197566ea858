/*
 * Password-change screen that takes a new password twice and listens only for CHANGE_PASSWORD
 * responses. The old password arrives in the EXPIRED_PASSWORD_DATA intent extra. The Done button
 * runs both fields through the tag validators via isWithError and then sends the request through
 * DataManager. On success it returns the new password as NEW_PASSWORD_DATA with RESULT_OK and
 * finishes. On failure it shows an alert chosen by mapping the server's error string through an
 * enum.
 */
package com.daltatro.etnamobile.android.activity;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.ChangePasswordOperation;
import com.daltatro.etnamobile.android.entities.responses.ChangePasswordResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.interfaces.InputErrorHandler;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InputValidationManager;
import com.daltatro.etnamobile.android.textwatchers.ClearFiledOnFocusListener;
import com.daltatro.etnamobile.android.textwatchers.ConfirmationFieldValidator;
import com.daltatro.etnamobile.android.textwatchers.HideErrorOnInputWatcher;
import com.daltatro.etnamobile.android.textwatchers.SingleFieldValidator;
import com.daltatro.etnamobile.android.utils.Logger;

import java.util.Arrays;

public class ChangePasswordActivity extends HomeUpToolbarActivity implements InputErrorHandler {
    /**
     * Taken from the intent unchanged and passed to the request as is, even when the extra is
     * absent.
     */
    private String oldPassword;
    private EditText newPassword;
    private EditText newPasswordConfirm;
    private Button doneBtn;

    public ChangePasswordActivity() {
        super(R.layout.change_password_layout, Arrays.asList(ResponseType.CHANGE_PASSWORD));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.recoveryChangePasswordScreenTitleMobile);
        oldPassword = getIntent().getStringExtra("EXPIRED_PASSWORD_DATA");
        newPassword = getEdit(R.id.newPassword, EditText.class);
        newPassword.setTypeface(Typeface.DEFAULT);
        newPassword.setTransformationMethod(new PasswordTransformationMethod());
        // isWithError reads this validator from the tag when Done is pressed.
        newPassword.setTag(new SingleFieldValidator(
                InputValidationManager.ValidationType.PASSWORD,
                getString(R.string.invalidPasswordMobile),
                getString(R.string.emptyField)));
        newPassword.addTextChangedListener(new HideErrorOnInputWatcher(newPassword));
        newPasswordConfirm = getEdit(R.id.newPasswordConfirm, EditText.class);
        newPasswordConfirm.setTypeface(Typeface.DEFAULT);
        newPasswordConfirm.setTransformationMethod(new PasswordTransformationMethod());
        newPasswordConfirm.setOnFocusChangeListener(new ClearFiledOnFocusListener());
        // Gets the id of the first field and this activity, so comparing the two fields is
        // delegated to handleError.
        newPasswordConfirm.setTag(new ConfirmationFieldValidator(InputValidationManager.ValidationType.PASSWORD,
                getString(R.string.invalidPasswordMobile),
                getString(R.string.emptyField),
                R.id.newPassword,
                this,
                getString(R.string.invalidPasswordConfirmationMobile)
        ));
        newPasswordConfirm.addTextChangedListener(new HideErrorOnInputWatcher(newPasswordConfirm));
        showKeyboard(newPassword);
        doneBtn = findViewById(R.id.doneBtn);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendChangePassword(oldPassword);
            }
        });
    }

    private void sendChangePassword(String oldPassword) {
        // The confirmation field is checked first and && short-circuits. If the confirmation has
        // an error, the new-password field is not validated, and its own error is not shown until
        // the next press.
        if (!isWithError(newPasswordConfirm) && !isWithError(newPassword)) {
            String password = newPassword.getText().toString();
            DataManager.getInstance().sendChangePassword(oldPassword, password);
        }
    }

    @Override
    public void onMessageOk(Response response) {
        // Other response types are ignored.
        if (response.getResponseType() == ResponseType.CHANGE_PASSWORD) {
            ChangePasswordResponse changePasswordResponse = (ChangePasswordResponse) response;
            if (changePasswordResponse.getResult().getChanged()) {
                Toast.makeText(this, R.string.recoveryChangePasswordSuccessMessageMobile, Toast.LENGTH_SHORT).show();
                // The password returned is the one echoed back in the request's operation data,
                // not the current field text.
                String password = ((ChangePasswordOperation) response.getMessage().getData()).getNewPassword();
                setResult(RESULT_OK, getIntent().putExtra("NEW_PASSWORD_DATA", password));
                finish();
            } else {
                // Any error string that is not a known name becomes Unknown.
                ChangePasswordErrorType errorType = ChangePasswordErrorType.fromValue(changePasswordResponse.getResult().getError());
                alertDialog = AlertBuilder.createSimpleAlert(this, R.string.alertTitle, errorType.explanationResId);
                alertDialog.show();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
            }
        }
    }

    @Override
    public void handleError(int inputId, int confirmationId, String errorMessage) {
        EditText input = getEdit(inputId, EditText.class);
        if (!input.getText().toString().equals(getEdit(confirmationId, EditText.class).getText().toString())) {
            input.setError(errorMessage);
        } else {
            input.setError(null);
        }
    }

    /**
     * Constant names must match the server's error strings exactly, because valueOf is
     * case-sensitive.
     */
    private enum ChangePasswordErrorType {
        Unknown(R.string.changePasswordUnknownError),
        WrongOldPassword(R.string.changePasswordWrongOldPassword),
        InvalidPasswordLength(R.string.changePasswordInvalidPasswordLength),
        InvalidPasswordSymbols(R.string.changePasswordInvalidPasswordSymbols),
        NewPasswordEqualsOld(R.string.changePasswordNewPasswordEqualsOld);

        /**
         * String resource shown in the failure alert.
         */
        int explanationResId;

        ChangePasswordErrorType(int explanationResId) {
            this.explanationResId = explanationResId;
        }

        /**
         * A null error makes valueOf throw NullPointerException, which is caught like any unknown
         * name, logged, and mapped to Unknown.
         */
        public static ChangePasswordErrorType fromValue(String error) {
            ChangePasswordErrorType result;
            try {
                result = ChangePasswordErrorType.valueOf(error);
            } catch (Exception e) {
                Logger.printToLog(new Exception("Unable to parse change password error: " + error));
                Logger.printToLog(e);
                result = ChangePasswordErrorType.Unknown;
            }
            return result;
        }
    }
}
