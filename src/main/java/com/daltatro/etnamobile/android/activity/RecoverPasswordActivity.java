/*
 * Legacy single-field account recovery screen. The user enters an email, and the toolbar's done
 * item validates it and sends a RecoveryMessage. A RECOVERY reply shows a confirmation alert whose
 * OK button returns to login. activityState is set to RESTORE_PASSWORD on open and switched to
 * LOGIN on each exit path here: the back key, the navigation icon and the confirmation button.
 * Only the invalid-data recovery error is handled locally; other errors go to the base class.
 */
package com.daltatro.etnamobile.android.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ActivityState;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.TraderException;
import com.daltatro.etnamobile.android.entities.operations.RecoveryData;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.InputValidationManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.RecoveryMessage;
import com.daltatro.etnamobile.android.textwatchers.SingleFieldValidator;
import com.flurry.android.FlurryAgent;

import java.util.Arrays;

@Deprecated
public class RecoverPasswordActivity extends HomeUpToolbarActivity {

    private EditText emailEdit;

    public RecoverPasswordActivity() {
        super(R.layout.recover, Arrays.asList(ResponseType.RECOVERY));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.recoverAccountMobile);
        FlurryAgent.logEvent("Recovery screen was opened");
        activityState = ActivityState.RESTORE_PASSWORD;
        emailEdit = findViewById(R.id.emailInput);
        // The email validator, with its invalid-format and empty-field messages, is stored as the
        // field's tag.
        emailEdit.setTag(new SingleFieldValidator(InputValidationManager.ValidationType.EMAIL, getString(R.string.invalidEmailMobile), getString(R.string.emptyField)));
        showKeyboard(emailEdit);
        toolbar.inflateMenu(R.menu.done_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true consumes the done click; other menu items are left unhandled.
                if(item.getItemId() == R.id.doneBtn) {
                    sendRecover();
                    return true;
                }
                return false;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(emailEdit);
                // State is switched to LOGIN before finish is called.
                activityState = ActivityState.LOGIN;
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        activityState = ActivityState.LOGIN;
        super.onBackPressed();
    }

    private void sendRecover() {
        // Nothing is sent while the field has a validation error; the entered text is passed on as
        // the user name.
        if(!isWithError(emailEdit)) {
            final String userName = emailEdit.getText().toString();
            final RecoveryData data = new RecoveryData(this, userName);
            sendMessage(new RecoveryMessage(data));
        }
    }

    @Override
    public void onMessageOk(Response response) {
        switch (response.getResponseType()) {
            case RECOVERY:
                // RECOVERY is the only response type registered in the constructor, so it is the
                // only case handled.
                alertDialog = AlertBuilder.createSimpleAlert(this, R.string.alertTitle, R.string.emailSentMobile);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activityState = ActivityState.LOGIN;
                        finish();
                    }
                });
                alertDialog.show();
                // The dialog's button is only available once show() has run, so its content
                // description is set afterwards.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
                break;
        }
    }

    @Override
    public boolean onMessageError(Response response) {
        final TraderException traderException = TraderException.getById(response.getExceptionCode());
        if (traderException == TraderException.RECOVER_ERROR_INVALID_DATA) {
            alertDialog = AlertBuilder.createSimpleAlert(this, R.string.alertTitle, traderException.getMessageCode());
            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
            // Returning true marks the error as handled, and super.onMessageError is not called.
            return true;
        }
        return super.onMessageError(response);
    }
}
