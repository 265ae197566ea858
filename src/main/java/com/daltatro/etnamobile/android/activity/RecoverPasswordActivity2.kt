/*
 * Runs a password recovery flow: the user enters an email, may answer a secret question, enters a
 * code, then sets a new password. Each step checks its fields and sends a request through
 * DataManager as a WebApiMessageStub tagged with a ResponseType. onMessageOk switches on that type
 * and advances the screen with setPassRecoveryStage. That method shows one section at a time. The
 * state fields currentState, withSecret and token are shared across steps; the accept-code reply
 * must store token before sendChangePassword can send it.
 */
package com.daltatro.etnamobile.android.activity

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.daltatro.etnamobile.android.R
import com.daltatro.etnamobile.android.databinding.RecoverPasswordLayoutBinding
import com.daltatro.etnamobile.android.entities.PasswordRecoveryResult
import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.responses.Response
import com.daltatro.etnamobile.android.interfaces.InputErrorHandler
import com.daltatro.etnamobile.android.managers.AlertBuilder
import com.daltatro.etnamobile.android.managers.DataManager
import com.daltatro.etnamobile.android.managers.InputValidationManager
import com.daltatro.etnamobile.android.messaging.messages.rest.WebApiMessageStub
import com.daltatro.etnamobile.android.textwatchers.ClearFiledOnFocusListener
import com.daltatro.etnamobile.android.textwatchers.ConfirmationFieldValidator
import com.daltatro.etnamobile.android.textwatchers.HideErrorOnInputWatcher
import com.daltatro.etnamobile.android.textwatchers.SingleFieldValidator
import com.flurry.android.FlurryAgent

import io.swagger.client.model.AcceptPasswordCodeResource
import io.swagger.client.model.ChangePasswordResource
import io.swagger.client.model.RequestChangePasswordResource
import io.swagger.client.model.ResourceBasedResponse
import io.swagger.client.model.ResourceBasedResponseString

import java.io.Serializable

/**
 * The four ResponseType values given to the parent are the same four that onMessageOk has branches
 * for.
 */
class RecoverPasswordActivity2 : HomeUpToolbarActivity(
        R.layout.recover_password_layout,
        listOf(
                ResponseType.RECOVERY_CHANGE_PASSWORD,
                ResponseType.RECOVERY_ACCEPT_CODE,
                ResponseType.RECOVERY_FORGOT_PASSWORD,
                ResponseType.RECOVERY_SECRET_QUESTION)
), InputErrorHandler {
    private lateinit var binding: RecoverPasswordLayoutBinding
    /**
     * Null until onCreate sets REQUESTING_PASS_RESET; onBackPressed treats null like the first
     * step and leaves the screen.
     */
    private var currentState: RecoverPassState? = null
    /**
     * Filled from the model of a successful accept-code reply and sent with the change-password
     * request; null before that reply.
     */
    private var token: String? = null
    /**
     * Turned on when the secret question is shown and off on the email step. Decides whether the
     * answer is checked and sent, and how far back navigation steps from the code screen.
     */
    private var withSecret = false

    /**
     * binding is assigned as a side effect of inflating, so this must run before onCreate touches
     * binding; reading it earlier throws UninitializedPropertyAccessException.
     */
    override fun inflateLayoutWithViewBinding() = RecoverPasswordLayoutBinding.inflate(layoutInflater)
            .apply { binding = this }
            .root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FlurryAgent.logEvent("Recovery screen was opened")

        with(binding.newPassword) {
            typeface = Typeface.DEFAULT
            transformationMethod = PasswordTransformationMethod()
            tag = SingleFieldValidator(
                    InputValidationManager.ValidationType.PASSWORD,
                    getString(R.string.invalidPasswordMobile),
                    getString(R.string.emptyField))
            addTextChangedListener(HideErrorOnInputWatcher(this))
        }

        with(binding.newPasswordConfirm) {
            typeface = Typeface.DEFAULT
            transformationMethod = PasswordTransformationMethod()
            onFocusChangeListener = ClearFiledOnFocusListener()

            // Gets the id of newPassword and this activity as the InputErrorHandler, so a mismatch
            // between the two fields is reported through handleError below.
            tag = ConfirmationFieldValidator(
                    InputValidationManager.ValidationType.PASSWORD,
                    getString(R.string.invalidPasswordMobile),
                    getString(R.string.emptyField),
                    R.id.newPassword,
                    this@RecoverPasswordActivity2,
                    getString(R.string.invalidPasswordConfirmationMobile))
            addTextChangedListener(HideErrorOnInputWatcher(this))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Letter spacing is only set where the platform supports it (Lollipop and later);
            // older versions show the code with default spacing.
            binding.code.letterSpacing = .3f
        }

        binding.emailSend.setOnClickListener { sendForgotPassword() }
        binding.answerSend.setOnClickListener { sendForgotPassword() }
        binding.verifyCode.setOnClickListener { sendAcceptCode() }
        binding.savePass.setOnClickListener { sendChangePassword() }

        with(binding) {
            emailInput.imeOptions = EditorInfo.IME_ACTION_NEXT
            answer.imeOptions = EditorInfo.IME_ACTION_NEXT
            code.imeOptions = EditorInfo.IME_ACTION_NEXT
            newPassword.imeOptions = EditorInfo.IME_ACTION_NEXT
            newPasswordConfirm.imeOptions = EditorInfo.IME_ACTION_NEXT

            emailInput.setOnEditorActionListener(OnEnterClicked { sendForgotPassword() })
            answer.setOnEditorActionListener(OnEnterClicked { sendForgotPassword() })
            code.setOnEditorActionListener(OnEnterClicked { sendAcceptCode() })
            // Enter on the first password field only moves focus to the confirmation field; only
            // the confirmation field submits.
            newPassword.setOnEditorActionListener(OnEnterClicked { newPasswordConfirm.requestFocus() })
            newPasswordConfirm.setOnEditorActionListener(OnEnterClicked { sendChangePassword() })
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Starting at the first step also resets withSecret to false.
        setPassRecoveryStage(RecoverPassState.REQUESTING_PASS_RESET)
    }

    override fun onBackPressed() {
        hideKeyboard()

        // Steps back by enum ordinal (REQUESTING_PASS_RESET 0, SUBMITTING_SECRET 1,
        // SUBMITTING_CODE 2, SUBMITTING_NEW_PASSWORD 3). Without a secret, from the code screen 2
        // minus 2 gives 0, skipping the question screen; from the new-password screen 3 minus 1
        // gives 2. With a secret, both go back by one, so code returns to the question.
        if (currentState != null && currentState != RecoverPassState.REQUESTING_PASS_RESET) {
            val states = RecoverPassState.values()
            val index =
                    if (withSecret) {
                        currentState!!.ordinal - 1
                    } else {
                        if (currentState == RecoverPassState.SUBMITTING_CODE) {
                            currentState!!.ordinal - 2
                        } else {
                            currentState!!.ordinal - 1
                        }
                    }
            setPassRecoveryStage(states[index])
        } else {
            // On the first step there is nothing to go back to, so the keyboard is closed and the
            // activity handles back normally.
            hideKeyboard(binding.emailInput)

            super.onBackPressed()
        }
    }

    private fun sendForgotPassword() {
        // The answer field is only checked when the secret question is shown; a hidden, empty
        // answer does not block the email step.
        if (isWithError(binding.emailInput)
                || (withSecret && isWithError(binding.answer))) {
            return
        }

        hideKeyboard(binding.emailInput, binding.answer)

        // The email is trimmed before sending but the answer is sent as typed.
        val model = RequestChangePasswordResource()
                .user(binding.emailInput.text.toString().trim())
        if (withSecret) {
            model.secretQuestionAnswer(binding.answer.text.toString())
        }

        showProgressDialog()
        DataManager.getInstance()
                .sendMessage(WebApiMessageStub(model, ResponseType.RECOVERY_FORGOT_PASSWORD))
    }

    /**
     * A null email returns at once, without a progress dialog or request.
     */
    private fun fetchSecretQuestion(email: String?) {
        if (email == null) {
            return
        }

        hideKeyboard(binding.emailInput)
        showProgressDialog()

        DataManager.getInstance().sendMessage(
                WebApiMessageStub(email, ResponseType.RECOVERY_SECRET_QUESTION))
    }

    private fun sendAcceptCode() {
        if (isWithError(binding.code)) {
            return
        }

        hideKeyboard(binding.code)

        // The code is sent as typed; letter spacing only changes how it looks.
        val model = AcceptPasswordCodeResource().code(binding.code.text.toString())

        showProgressDialog()
        DataManager.getInstance()
                .sendMessage(WebApiMessageStub(model, ResponseType.RECOVERY_ACCEPT_CODE))
    }

    private fun sendChangePassword() {
        if (isWithError(binding.newPassword) || isWithError(binding.newPasswordConfirm)) {
            return
        }

        hideKeyboard(binding.newPassword, binding.newPasswordConfirm)

        // token comes from the earlier accept-code reply; this screen is only reached after that
        // reply sets it.
        val model = ChangePasswordResource()
                .password(binding.newPassword.text.toString())
                .passwordConfirmation(binding.newPasswordConfirm.text.toString())
                .token(token)

        showProgressDialog()
        DataManager.getInstance()
                .sendMessage(WebApiMessageStub(model, ResponseType.RECOVERY_CHANGE_PASSWORD))
    }

    override fun onMessageOk(response: Response<*>) {
        when (response.responseType) {
            ResponseType.RECOVERY_FORGOT_PASSWORD -> {
                hideAlert()

                val msg = response.result as ResourceBasedResponse
                // The original request is read back from the message so its user can be reused to
                // fetch the secret question.
                val source = response.message.data as RequestChangePasswordResource
                if (msg.isIsSucceed) {
                    setPassRecoveryStage(RecoverPassState.SUBMITTING_CODE)
                } else if (msg.errorsCode != null && msg.errorsCode.contains("ErrorIncorrectAnswer")) {
                    if (withSecret) {
                        alertDialog = AlertBuilder.createSimpleAlert(this,
                                getString(R.string.errorTitle,
                                        getString(R.string.applicationNameMobile)),
                                TextUtils.join(", ", msg.errors))
                        alertDialog!!.show()
                    } else {
                        fetchSecretQuestion(source.user)
                    }
                } else {
                    alertDialog = AlertBuilder.createSimpleAlert(this,
                            getString(R.string.errorTitle, getString(R.string.applicationNameMobile)),
                            TextUtils.join(", ", msg.errors))
                    alertDialog!!.show()
                }
            }

            ResponseType.RECOVERY_SECRET_QUESTION -> {
                hideAlert()

                val msg = response.result as ResourceBasedResponseString
                if (msg.isIsSucceed) {
                    setPassRecoveryStage(RecoverPassState.SUBMITTING_SECRET)
                    // The question text is filled in after its section is made visible.
                    binding.question.text = msg.model
                } else {
                    alertDialog = AlertBuilder.createSimpleAlert(this,
                            getString(R.string.errorTitle, getString(R.string.applicationNameMobile)),
                            TextUtils.join(", ", msg.errors))
                    alertDialog!!.show()
                }
            }

            ResponseType.RECOVERY_ACCEPT_CODE -> {
                hideAlert()

                val msg = response.result as ResourceBasedResponseString
                if (msg.isIsSucceed) {
                    setPassRecoveryStage(RecoverPassState.SUBMITTING_NEW_PASSWORD)
                    // Stored after the stage change; both run in this call, so the token is set
                    // before the user can press save.
                    token = msg.model
                } else if (msg.errors.contains("This reset password token was already used")) {
                    alertDialog = AlertBuilder.createSimpleAlert(this,
                            getString(R.string.errorTitle, getString(R.string.applicationNameMobile)),
                            getString(R.string.recoveryCodeTitleMobile))
                    alertDialog!!.show()
                } else {
                    alertDialog = AlertBuilder.createSimpleAlert(this,
                            getString(R.string.errorTitle, getString(R.string.applicationNameMobile)),
                            TextUtils.join(", ", msg.errors))
                    alertDialog!!.show()
                }
            }

            ResponseType.RECOVERY_CHANGE_PASSWORD -> {
                hideAlert()

                val msg = response.result as ResourceBasedResponse
                if (msg.isIsSucceed) {
                    // Hands the email and new password back to the caller as a Serializable extra
                    // under "recoveredPassword" with RESULT_OK. The email here is not trimmed,
                    // unlike the one sent in the first request.
                    val loggingInfo = PasswordRecoveryResult(
                            binding.emailInput.text.toString(),
                            binding.newPassword.text.toString())
                    intent.putExtra("recoveredPassword", loggingInfo as Serializable)
                    setResult(RESULT_OK, intent)
                    Toast.makeText(applicationContext,
                            R.string.recoveryChangePasswordSuccessMessageMobile,
                            Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    alertDialog = AlertBuilder.createSimpleAlert(this,
                            getString(R.string.errorTitle, getString(R.string.applicationNameMobile)),
                            TextUtils.join(", ", msg.errors))
                    alertDialog!!.show()
                }
            }
            else -> {}
        }
    }

    /**
     * onBackPressed does arithmetic on these ordinals, so reordering or inserting entries changes
     * where back leads.
     */
    private enum class RecoverPassState {
        REQUESTING_PASS_RESET,
        SUBMITTING_SECRET,
        SUBMITTING_CODE,
        SUBMITTING_NEW_PASSWORD
    }

    /**
     * Shows exactly one of the four sections, sets the title and puts the keyboard on that
     * section's first field. Only the first two states change withSecret; the code and
     * new-password states keep its value, which back navigation needs.
     */
    private fun setPassRecoveryStage(stage: RecoverPassState?) {
        if (stage == null) {
            return
        }

        currentState = stage

        when (stage) {
            RecoverPassState.REQUESTING_PASS_RESET -> {
                setTitle(R.string.recoverAccountMobile)
                binding.sectionUserEmail.visibility = View.VISIBLE
                binding.sectionSecretQuestion.visibility = View.GONE
                binding.sectionVerificationCode.visibility = View.GONE
                binding.sectionSavePassword.visibility = View.GONE
                showKeyboard(binding.emailInput)
                withSecret = false
            }
            RecoverPassState.SUBMITTING_SECRET -> {
                setTitle(R.string.secretQuestionMobile)
                binding.sectionUserEmail.visibility = View.GONE
                binding.sectionSecretQuestion.visibility = View.VISIBLE
                binding.sectionVerificationCode.visibility = View.GONE
                binding.sectionSavePassword.visibility = View.GONE
                showKeyboard(binding.answer)
                withSecret = true
            }
            RecoverPassState.SUBMITTING_CODE -> {
                setTitle(R.string.recoveryCodeScreenNameMobile)
                binding.sectionUserEmail.visibility = View.GONE
                binding.sectionSecretQuestion.visibility = View.GONE
                binding.sectionVerificationCode.visibility = View.VISIBLE
                binding.sectionSavePassword.visibility = View.GONE
                showKeyboard(binding.code)
            }
            RecoverPassState.SUBMITTING_NEW_PASSWORD -> {
                setTitle(R.string.recoveryChangePasswordScreenTitleMobile)
                binding.sectionUserEmail.visibility = View.GONE
                binding.sectionSecretQuestion.visibility = View.GONE
                binding.sectionVerificationCode.visibility = View.GONE
                binding.sectionSavePassword.visibility = View.VISIBLE
                showKeyboard(binding.newPassword)
            }
        }
    }

    /**
     * Compares the texts of the two fields by id and sets the error on the first field only when
     * they differ; equal texts clear its error.
     */
    override fun handleError(inputId: Int, confirmInputId: Int, message: String?) {
        val input = getEdit(inputId, EditText::class.java)
        val confirm = getEdit(confirmInputId, EditText::class.java)
        if (input.text.toString() != confirm.text.toString()) {
            input.error = message
        } else {
            input.error = null
        }
    }

    /**
     * Treats IME_ACTION_NEXT or a hardware Enter key as a submit. It consumes both key down and
     * key up, but runs the action only on key down or when there is no key event, so one press
     * fires it once.
     */
    private class OnEnterClicked(val onEnterClicked: () -> Unit) :
            TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?) =
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                        (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.action == KeyEvent.ACTION_DOWN) onEnterClicked()
                    true
                } else {
                    false
                }
    }
}
