/*
 * Runs the second-factor step of a login. It copies the credentials from the TokenOperation passed
 * in the launching intent, adds a verification code and sends them as a GetTokenMessage. It ends
 * with RESULT_OK once a GET_WEB_API_TOKEN response reports "Succeeded". A code can be typed in and
 * checked for 4–6 digits, arrive as a PUSH_VERIFICATION_CODE_RECEIVED message, or be read from an
 * SMS through the SMS User Consent flow. In that flow the receiver forwards the consent intent as
 * a message, onMessageOk launches it, and onActivityResult parses the code from the returned SMS
 * text. A 30-second countdown blocks the resend link until it ends.
 */
package com.daltatro.etnamobile.android.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.daltatro.etnamobile.android.R
import com.daltatro.etnamobile.android.databinding.TwoFactorAuthActivityLayoutBinding
import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.operations.TokenOperation
import com.daltatro.etnamobile.android.entities.responses.Response
import com.daltatro.etnamobile.android.managers.AlertBuilder
import com.daltatro.etnamobile.android.managers.DataManager
import com.daltatro.etnamobile.android.managers.InternalMessagingManagerImpl
import com.daltatro.etnamobile.android.messaging.messages.rest.GetTokenMessage
import com.daltatro.etnamobile.android.utils.IntentCodes
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.snackbar.Snackbar
import io.swagger.client.model.Failed
import io.swagger.client.model.Succeed

class TwoFactorAuthActivity : HomeUpToolbarActivity(
    R.layout.two_factor_auth_activity_layout,
    listOf(
        ResponseType.GET_WEB_API_TOKEN,
        ResponseType.SMS_VERIFICATION_CODE_RECEIVED,
        ResponseType.PUSH_VERIFICATION_CODE_RECEIVED
    )
) {
    companion object {
        /**
         * Intent extra keys: SMS_USER_CONSENT carries a consent Intent to launch straight away,
         * and LAST_TOKEN_OPERATION carries the TokenOperation whose username, password and PIN
         * every request reuses.
         */
        const val SMS_USER_CONSENT = "SMS_USER_CONSENT"
        const val LAST_TOKEN_OPERATION = "LAST_TOKEN_OPERATION"
    }

    /**
     * Consent intent waiting to be launched, set either from the launching intent or from an
     * SMS_VERIFICATION_CODE_RECEIVED response.
     */
    private var smsUserConsentIntent: Intent? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == IntentCodes.SMS_CONSENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                //Get SMS message content
                val message: String? =
                    data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // A code found in the SMS is both shown in the input and submitted at once,
                // skipping the button's checks; parseOneTimeCode only returns runs of 4–6 digits
                // anyway.
                val verificationCode = parseOneTimeCode(message)
                if (verificationCode != null) {
                    binding.verificationInput.setText(verificationCode)
                    performVerificationCodeStep(verificationCode)
                } else {
                    showSnackbar("Failed to get the verification code automatically, please input it directly")
                }
            } else {
                // Any other result, such as the user declining consent, starts listening again for
                // the next SMS.
                startSmsUserConsent()
            }
        }
    }

    /**
     * A 30 s countdown that ticks every second. While it runs, the resend link shows the remaining
     * time in red and clicks on it are ignored through isRunning, which is set on each tick and
     * cleared in onFinish.
     */
    private val countDownTimer = object : CountDownTimer(30000, 1000) {
        private val sb = StringBuilder()
        private var defaultTextColors: ColorStateList? = null
        var isRunning = false
        override fun onTick(millisUntilFinished: Long) {
            val textView = binding.verificationResend
            // Saves the link's original colours once, before the first red tick, so onFinish can
            // put them back.
            if(defaultTextColors == null){
                defaultTextColors = textView.textColors
            }
            textView.setTextColor(Color.RED)
            val remainSec: CharSequence =
                DateUtils.formatElapsedTime(sb, millisUntilFinished / 1000)
            textView.text = getString(R.string.verificationCodeResendTimeoutAndroid, remainSec)
            isRunning = true
        }

        override fun onFinish() {
            val textView = binding.verificationResend
            textView.setText(R.string.verificationCodeResendMobile)
            textView.setTextColor(defaultTextColors)
            isRunning = false
        }
    }

    private val smsWithConsentReceiver = SMSUserConsentBroadcastReceiver()

    /**
     * Holds no reference to the activity. On a successful SMS_RETRIEVED broadcast it posts the
     * consent Intent as an SMS_VERIFICATION_CODE_RECEIVED response, which reaches onMessageOk
     * through the internal messaging manager. Other status codes are ignored.
     */
    class SMSUserConsentBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        InternalMessagingManagerImpl.getInstance().notifyListeners(Response(consentIntent, ResponseType.SMS_VERIFICATION_CODE_RECEIVED))
                    }
                }
            }
        }
    }

    private lateinit var binding: TwoFactorAuthActivityLayoutBinding
    private lateinit var tokenOperation: TokenOperation

    override fun inflateLayoutWithViewBinding(): View {
        binding = TwoFactorAuthActivityLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The stored operation supplies the credentials that sendTokenRequest copies into every
        // later request.
        tokenOperation = intent.getSerializableExtra(LAST_TOKEN_OPERATION) as TokenOperation

        if(intent.hasExtra(SMS_USER_CONSENT)){
            this.smsUserConsentIntent = intent.getParcelableExtra(SMS_USER_CONSENT)
            launchSmsUserConsentActivity()
        }

        // letterSpacing exists only from API 21.
        if(Build.VERSION.SDK_INT >= 21) {
            binding.verificationInput.letterSpacing = 0.3f
        }

        binding.verificationResend.setOnClickListener {
            if(countDownTimer.isRunning){
                return@setOnClickListener
            }
            performResendCode()
        }

        binding.verificationButton.setOnClickListener {
            val verificationCode = binding.verificationInput.text.toString().trim()
            // For example, "12345" passes both checks, while "123" or "12a45" shows a snackbar and
            // sends nothing.
            if(verificationCode.length < 4 || verificationCode.length > 6){
                showSnackbar("Verification code is supposed to be 4-6 digits long")
                return@setOnClickListener
            }

            if(!TextUtils.isDigitsOnly(verificationCode)){
                showSnackbar("Verification code is supposed to be digits only")
                return@setOnClickListener
            }

            performVerificationCodeStep(verificationCode)
        }

        // Starting the countdown here keeps the resend link blocked for the first 30 s on this
        // screen.
        countDownTimer.start()
        toolbar.setTitle(R.string.verificationName)
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only while the activity is started and is paired with the
        // unregister in onStop; SmsRetriever.SEND_PERMISSION limits delivery to senders that hold
        // that permission.
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterSmsReceiver()
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun onMessageOk(response: Response<*>) {
        when(response.responseType){
            // The progress alert is dismissed on any token response, but only a Succeed whose
            // state is "Succeeded" closes the screen; anything else leaves it open.
            ResponseType.GET_WEB_API_TOKEN ->{
                hideAlert()
                val result = response.result
                if(result is Succeed){
                    if(result.state == "Succeeded"){
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            ResponseType.PUSH_VERIFICATION_CODE_RECEIVED ->{
                val verificationCode = response.result as String?
                if(verificationCode.isNullOrBlank()){
                    showSnackbar("Failed to get the verification code automatically, please input it directly")
                    return
                }
                // Unlike the SMS path, a pushed code is only filled in, and the user still has to
                // press the button.
                binding.verificationInput.setText(verificationCode)
            }
            ResponseType.SMS_VERIFICATION_CODE_RECEIVED ->{
                this.smsUserConsentIntent = response.result as Intent
                launchSmsUserConsentActivity()
            }
            else -> {}
        }
    }

    /**
     * Only a Failed result with reason "Invalid verification code" is handled here: it shows a
     * dialog and returns false. Every other error goes to the superclass.
     */
    override fun onMessageError(response: Response<*>): Boolean {
        when (response.responseType) {
            ResponseType.GET_WEB_API_TOKEN ->{
                val result = response.result
                if(result is Failed) {
                    if (result.reason == "Invalid verification code") {
                        showAlertDialog("${response.responseType.name}: ${result.reason}")
                        return false
                    }
                }
            }
            else -> {}
        }
        return super.onMessageError(response)
    }

    private fun performVerificationCodeStep(verificationCode: String){
        // Sends the code together with the web API token currently held in the session data.
        sendTokenRequest(verificationCode, DataManager.getInstance().getmSessionData().webApiToken)
    }

    /**
     * Restarts the countdown and sends a request with credentials only, with no code and no token.
     */
    private fun performResendCode(){
        countDownTimer.start()
        sendTokenRequest(null, null)
    }

    private fun sendTokenRequest(verificationCode: String?, webApiToken: String?){
        // A fresh TokenOperation is built for each request, so the stored operation is never
        // changed.
        val loginOperation = TokenOperation(
            tokenOperation.username,
            tokenOperation.password,
            tokenOperation.pinCode,
            verificationCode,
            webApiToken
        )
        sendMessage(GetTokenMessage(loginOperation))
    }

    /**
     * Returns the first run of consecutive digits that is 4 to 6 long, scanning from left to
     * right; shorter or longer runs are skipped, and a null message or a message with no such run
     * gives null. For example, in "Code 123 is 45678" the run "123" is skipped at the space and
     * "45678" is returned by the end-of-text check.
     */
    private fun parseOneTimeCode(message: String?): String? {
        message?.apply {
            var startIndex = 0
            var digitCounter = 0
            var digitFoundStarted = false
            for (i in 0 until this.length) {
                val char = this[i]
                if (digitFoundStarted) {
                    if (!char.isDigit()) {
                        if (digitCounter in 4..6) {
                            return this.substring(startIndex, startIndex + digitCounter)
                        }
                        digitFoundStarted = false
                    } else {
                        digitCounter++
                        if (i == this.length - 1) {
                            if (digitCounter in 4..6) {
                                return this.substring(startIndex, startIndex + digitCounter)
                            }
                        }
                    }
                } else {
                    if (char.isDigit()) {
                        startIndex = i
                        digitCounter = 1
                        digitFoundStarted = true
                    }
                }
            }
        }
        return null
    }

    /**
     * Does nothing when no consent intent is held; if no activity can handle the intent, the user
     * is asked to type the code.
     */
    private fun launchSmsUserConsentActivity(){
        val smsUserConsentIntent = this.smsUserConsentIntent
        if(smsUserConsentIntent != null){
            try {
                startActivityForResult(smsUserConsentIntent, IntentCodes.SMS_CONSENT_REQUEST_CODE)
            } catch(e: ActivityNotFoundException){
                showSnackbar("Please input verification code manually")
            }
        }
    }

    private fun showSnackbar(message: String) {
        Snackbar.make(
            binding.root,
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun showAlertDialog(@StringRes messageId: Int) {
        val message = getString(messageId)
        showAlertDialog(message)
    }
    
    private fun showAlertDialog(message: String) {
        // Stores the dialog in the inherited alertDialog field, then gives the OK button a content
        // description for accessibility services.
        alertDialog = AlertBuilder.createSimpleAlert(
            this, R.string.alertTitle,
            message
        )
        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            contentDescription = getString(R.string.okMobile)
        }
    }
    
    private fun registerSmsReceiver() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        registerReceiver(
            smsWithConsentReceiver, intentFilter, SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    private fun unregisterSmsReceiver() {
        unregisterReceiver(smsWithConsentReceiver)
    }

    private fun startSmsUserConsent() {
        val client = SmsRetriever.getClient(this)
        // A null sender means an SMS from any sender can match; a match comes back through the
        // receiver's SMS_RETRIEVED broadcast.
        client.startSmsUserConsent(
            null
        )
    }
}
