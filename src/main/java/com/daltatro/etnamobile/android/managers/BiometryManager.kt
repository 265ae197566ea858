package com.daltatro.etnamobile.android.managers

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import com.daltatro.etnamobile.android.entities.enums.LoginType
import com.daltatro.etnamobile.android.utils.BiometricPromptUtils

object BiometryManager {

    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    internal var biometryCheckCompleted: Boolean = false

    /** Activity reference for biometry use **/
    private var activity: AppCompatActivity? = null

    private var foregrounded = false

    /**
     * Stores the activity and prompts if the app is in foreground and the check is not completed yet
     */
    fun registerActivity(activity: AppCompatActivity) {
        this.activity = activity
        // Prompts only after appForegrounded has run and no check has completed since the last
        // backgrounding. Registering while backgrounded just stores the activity.
        if (foregrounded && !biometryCheckCompleted)
            biometricPromptInternal(activity, true, null, null)
    }

    /**
     * Marks the app as foregrounded and prompts on the registered activity
     */
    fun appForegrounded() {
        foregrounded = true
        // With no activity registered nothing is shown here, and registerActivity prompts once an
        // activity arrives.
        activity?.let {
            biometricPromptInternal(it, true, null, null)
        }
    }

    /**
     * Drops the activity and resets the biometry check state
     */
    fun appBackgrounded() {
        activity = null
        foregrounded = false
        // Clearing this makes the next foregrounding or registration prompt again.
        biometryCheckCompleted = false
    }

    /**
     * Biometric Prompt access
     * @return false if the prompt is shown, true otherwise
     */
    fun biometricPrompt(activity: AppCompatActivity, closeAppOnError: Boolean, processSuccess: ((BiometricPrompt.AuthenticationResult) -> Unit), processError: (() -> Unit)): Boolean {
        return biometricPromptInternal(activity, closeAppOnError, processSuccess, processError)
    }

    private fun biometricPromptInternal(activity: AppCompatActivity, closeAppOnError: Boolean, processSuccess: ((BiometricPrompt.AuthenticationResult) -> Unit)?, processError: (() -> Unit)?): Boolean {
        var promptAccess = true
        val userSettings = AccountInfoStoreManager.getUserSettings()
        userSettings.loginType.let {
            if (it == LoginType.FINGERPRINT) {
                promptInfo = BiometricPromptUtils.createBiometricPromptInfo(activity)
                if (BiometricPromptUtils.checkIfCanAuthenticate(activity.applicationContext)) {
                    BiometricPromptUtils.createBiometricPrompt(activity, { result: BiometricPrompt.AuthenticationResult ->
                        run {
                            biometryCheckCompleted = true
                            processSuccess?.let {
                                it(result)
                            }
                        }
                    }, { _, _ ->
                        run {
                            // A failed or cancelled prompt leaves the check incomplete, so the
                            // next registerActivity while foregrounded prompts again.
                            biometryCheckCompleted = false
                            processError?.let {
                                it()
                            }
                            if(closeAppOnError){
                                activity.moveTaskToBack(true)
                            }
                        }
                    }).authenticate(promptInfo)
                    // False only once authenticate has been called. Every other path marks the
                    // check completed without a prompt and returns true.
                    promptAccess = false //prompt will run so signal this to others
                } else { //cannot authenticate
                    // The device cannot authenticate, so the check counts as passed rather than
                    // blocking the app.
                    biometryCheckCompleted = true
                }
            } else { //not fingerprint login
                biometryCheckCompleted = true
            }
        }
        return promptAccess
    }
}
