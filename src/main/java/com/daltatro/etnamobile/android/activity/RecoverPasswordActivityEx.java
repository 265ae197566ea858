/*
 * Drives a multi-step password reset through web API calls, showing one section per step, with
 * currentState tracking which step is visible. The user first submits a user name. If the server
 * answers with ErrorIncorrectAnswer, the secret question is fetched and shown, and the request is
 * repeated with an answer. A successful request moves to the code section, and an accepted code
 * returns a token kept for the final change-password call. When that call succeeds, the user name
 * and new password go back to the caller under "recoveredPassword" and the screen finishes. Every
 * request shows a progress dialog, replies arrive in onMessageOk, which picks the next stage, and
 * back steps to the previous stage instead of leaving.
 */
package com.daltatro.etnamobile.android.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.PasswordRecoveryResult;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.interfaces.InputErrorHandler;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.WebApiMessageStub;

import io.swagger.client.model.AcceptPasswordCodeResource;
import io.swagger.client.model.ChangePasswordResource;
import io.swagger.client.model.RequestChangePasswordResource;
import io.swagger.client.model.ResourceBasedResponse;
import io.swagger.client.model.ResourceBasedResponseString;

import java.util.Arrays;

public class RecoverPasswordActivityEx extends HomeUpToolbarActivity implements InputErrorHandler {

    private EditText userInput, code, newPassword, newPasswordConfirm;

    private TextView secretQuestion;
    private EditText secretQuestionAnswerInput;

    private Button done1Btn,done2Btn,done3Btn;

    private LinearLayout section1, section2, section3;

    private RecoverPassState currentState;
    /**
     * True while the secret-question variant is active. It adds the answer to the reset request
     * and changes how back navigation steps.
     */
    private boolean withSecret;

    /**
     * Token from a successful accept-code reply, sent with the new password.
     */
    private String token;

    public RecoverPasswordActivityEx() {
        super(R.layout.recover_password_layout, Arrays.asList(ResponseType.RECOVERY_CHANGE_PASSWORD, ResponseType.RECOVERY_ACCEPT_CODE,
                ResponseType.RECOVERY_FORGOT_PASSWORD, ResponseType.RECOVERY_SECRET_QUESTION));
    }

    private void sendForgotPassword() {
        // Nothing is sent while the user field, or the answer field in the secret variant, has a
        // validation error. The user name is trimmed, but the answer is sent as typed.
        if (isWithError(userInput) || (withSecret && isWithError(secretQuestionAnswerInput))) {
            return;
        }
        hideKeyboard(userInput, secretQuestionAnswerInput);

        final RequestChangePasswordResource request = new RequestChangePasswordResource()
                .user(userInput.getText().toString().trim());
        if(withSecret) {
            request.secretQuestionAnswer(secretQuestionAnswerInput.getText().toString());
        }
        showProgressDialog();
        DataManager.getInstance().sendMessage(new WebApiMessageStub(request, ResponseType.RECOVERY_FORGOT_PASSWORD));
    }

    private void fetchSecretQuestion(String user) {
        if (user == null) {
            return;
        }
        hideKeyboard(userInput);

        showProgressDialog();
        // The user name string itself is the message data, and the reply comes back as
        // RECOVERY_SECRET_QUESTION.
        DataManager.getInstance().sendMessage(new WebApiMessageStub(user, ResponseType.RECOVERY_SECRET_QUESTION));
    }

    private void sendAcceptCode() {
        if (isWithError(code)) {
            return;
        }
        hideKeyboard(code);
        final AcceptPasswordCodeResource request = new AcceptPasswordCodeResource()
                .code(code.getText().toString());
        showProgressDialog();
        DataManager.getInstance().sendMessage(new WebApiMessageStub(request, ResponseType.RECOVERY_ACCEPT_CODE));
    }

    private void sendChangePassword() {
        if (isWithError(newPassword) || isWithError(newPasswordConfirm)) {
            return;
        }
        hideKeyboard(newPassword, newPasswordConfirm);
        final ChangePasswordResource request = new ChangePasswordResource()
                .password(newPassword.getText().toString())
                .passwordConfirmation(newPasswordConfirm.getText().toString())
                .token(token);

        showProgressDialog();
        DataManager.getInstance().sendMessage(new WebApiMessageStub(request, ResponseType.RECOVERY_CHANGE_PASSWORD));
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // With no stage set yet, or on the first stage, back leaves the screen.
        if (currentState == null || currentState == RecoverPassState.REQUESTING_PASS_RESET) {
            hideKeyboard(userInput);
            super.onBackPressed();
            return;
        } else {
            if (withSecret) {
                // Steps back one ordinal: SUBMITTING_CODE (2) returns to the secret stage (1), and
                // that stage returns to REQUESTING_PASS_RESET (0), which clears withSecret.
                setPassRecoveryStage(RecoverPassState.values()[currentState.ordinal() - 1]);
            } else {
                // Without a secret, the secret stage is skipped: SUBMITTING_CODE (2) goes to 0,
                // and SUBMITTING_NEW_PASSWORD (3) goes to 2.
                setPassRecoveryStage(RecoverPassState.values()[currentState == RecoverPassState.SUBMITTING_CODE?
                                                        currentState.ordinal() - 2 : currentState.ordinal() - 1]);
            }
        }
    }

    @Override
    public void onMessageOk(Response response) {
        switch (response.getResponseType()) {
            case RECOVERY_FORGOT_PASSWORD: {
                hideAlert();
                final ResourceBasedResponse result = (ResourceBasedResponse) response.getResult();
                // The original request travels with the response, so its user name can be reused
                // to fetch the question.
                final RequestChangePasswordResource request = (RequestChangePasswordResource) response.getMessage().getData();
                if(result.isIsSucceed()) {
                    setPassRecoveryStage(RecoverPassState.SUBMITTING_CODE);
                }
                else if(result.getErrorsCode() != null && result.getErrorsCode().contains("ErrorIncorrectAnswer")){
                    fetchSecretQuestion(request.getUser());
                }
                else {
                    alertDialog = AlertBuilder.createSimpleAlert(this, getString(R.string.errorTitle,getString(R.string.applicationNameMobile)), TextUtils.join(", ", result.getErrors()));
                    alertDialog.show();
                }
                break;
            }
            case RECOVERY_SECRET_QUESTION: {
                hideAlert();
                final ResourceBasedResponseString result = (ResourceBasedResponseString) response.getResult();
                if(result.isIsSucceed()) {
                    setPassRecoveryStage(RecoverPassState.REQUESTING_PASS_RESET_WITH_SECRET);
                    secretQuestion.setText(result.getModel());
                    withSecret = true;
                }
                else {
                    alertDialog = AlertBuilder.createSimpleAlert(this, getString(R.string.errorTitle,getString(R.string.applicationNameMobile)), TextUtils.join(", ", result.getErrors()));
                    alertDialog.show();
                }
                break;
            }
            case RECOVERY_ACCEPT_CODE: {
                hideAlert();
                final ResourceBasedResponseString result = (ResourceBasedResponseString) response.getResult();

                if(result.isIsSucceed()) {
                    setPassRecoveryStage(RecoverPassState.SUBMITTING_NEW_PASSWORD);
                    // The model of a successful accept-code reply is the token needed by the
                    // change-password request.
                    token = result.getModel();
                }
                else {
                    alertDialog = AlertBuilder.createSimpleAlert(this, getString(R.string.errorTitle,getString(R.string.applicationNameMobile)), TextUtils.join(", ", result.getErrors()));
                    alertDialog.show();
                }
                break;
            }
            case RECOVERY_CHANGE_PASSWORD: {
                hideAlert();
                final ResourceBasedResponse result = (ResourceBasedResponse) response.getResult();

                if(result.isIsSucceed()) {
                    // The user name and new password are taken from the input fields, not from the
                    // response, and are returned with RESULT_OK.
                    final PasswordRecoveryResult obj = new PasswordRecoveryResult(userInput.getText().toString(), newPassword.getText().toString());
                    setResult(RESULT_OK, getIntent().putExtra("recoveredPassword", obj));
                    finish();
                }
                else {
                    alertDialog = AlertBuilder.createSimpleAlert(this, getString(R.string.errorTitle,getString(R.string.applicationNameMobile)), TextUtils.join(", ", result.getErrors()));
                    alertDialog.show();
                }
                break;
            }

        }
    }

    private void setPassRecoveryStage(RecoverPassState state) {
        // A null state leaves the current stage unchanged.
        if (state == null)
            return;

        currentState = state;

        switch (state) {
            case REQUESTING_PASS_RESET:
                section1.setVisibility(View.VISIBLE);
                section2.setVisibility(View.GONE);
                section3.setVisibility(View.GONE);
                // The user field is editable only in the first stage and is locked in the secret
                // stage, where the user name has already been sent.
                userInput.setEnabled(true);

                secretQuestion.setVisibility(View.GONE);
                secretQuestionAnswerInput.setVisibility(View.GONE);
                showKeyboard(userInput);
                withSecret = false;
                break;
            case REQUESTING_PASS_RESET_WITH_SECRET:
                section1.setVisibility(View.VISIBLE);
                section2.setVisibility(View.GONE);
                section3.setVisibility(View.GONE);
                userInput.setEnabled(false);

                secretQuestion.setVisibility(View.VISIBLE);
                secretQuestionAnswerInput.setVisibility(View.VISIBLE);
                showKeyboard(secretQuestionAnswerInput);
                withSecret = true;
                break;
            // The code and password stages leave withSecret unchanged, and back navigation depends
            // on that value.
            case SUBMITTING_CODE:
                section1.setVisibility(View.GONE);
                section2.setVisibility(View.VISIBLE);
                section3.setVisibility(View.GONE);
                showKeyboard(code);
                break;
            case SUBMITTING_NEW_PASSWORD:
                section1.setVisibility(View.GONE);
                section2.setVisibility(View.GONE);
                section3.setVisibility(View.VISIBLE);
                showKeyboard(newPassword);
                break;
        }
    }

    @Override
    public void handleError(int mainEditId, int extraEditId, String errorText) {
        final EditText editText = getEdit(mainEditId, EditText.class);
        if(!editText.getText().toString().equals(getEdit(extraEditId, EditText.class).getText().toString())) {
            editText.setError(errorText);
        } else {
            editText.setError(null);
        }
    }
    /**
     * Order matters: onBackPressed computes the previous stage from ordinals, so reordering or
     * inserting constants changes back navigation.
     */
    private enum RecoverPassState {
        REQUESTING_PASS_RESET,
        REQUESTING_PASS_RESET_WITH_SECRET,
        SUBMITTING_CODE,
        SUBMITTING_NEW_PASSWORD,;
    }
}
