/*
 * Wraps the AndroidX biometric APIs: it builds a BiometricPrompt whose callbacks forward success
 * and error to caller-supplied lambdas, builds PromptInfo defaulting to BIOMETRIC_STRONG, and
 * checks device capability. checkIfCanAuthenticate with a context queries BiometricManager, logs
 * the status and caches the outcome in canAuthenticate. The no-argument overload only returns that
 * cache, so it reports false until a context overload has run. As this is an object, the cached
 * flag is shared across the whole process.
 */
package com.daltatro.etnamobile.android.utils

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic

object BiometricPromptUtils {

    @JvmStatic
    fun createBiometricPrompt(
        activity: AppCompatActivity,
        processSuccess: (result: BiometricPrompt.AuthenticationResult) -> Unit,
        processError: (error: Int, errorMessage: CharSequence?) -> Unit): BiometricPrompt {
        // The callbacks run on the activity's main executor, so processSuccess and processError
        // are invoked on the main thread.
        val ex = ContextCompat.getMainExecutor(activity)

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                Log.d("BioAuth", "Biometric auth success")
                processSuccess(result)
            }

            // Errors include user cancellation and a tap on the negative button; both reach
            // processError with their own code.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)

                Log.d("BioAuth", "Biometric auth error")
                processError(errorCode, errString)
            }

            // A rejected attempt, such as an unrecognised finger, only calls super: the prompt
            // stays open and neither lambda hears of it.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }
        }

        return BiometricPrompt(activity, ex, callback)
    }

    /**
     * Convenience overload that restricts the prompt to BIOMETRIC_STRONG.
     */
    @JvmStatic
    fun createBiometricPromptInfo(context: Context): BiometricPrompt.PromptInfo {
        return createBiometricPromptInfo(
            context,
            authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG
        )
    }

    /**
     * A negative button text is always set here, so an authenticators value that includes
     * DEVICE_CREDENTIAL makes build() throw.
     */
    @JvmStatic
    fun createBiometricPromptInfo(context: Context, authenticators: Int): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric Verification")
            .setNegativeButtonText("Close application")
            .setAllowedAuthenticators(authenticators)
            .build()
    }

    /**
     * Each status is only logged and never thrown; only BIOMETRIC_SUCCESS yields true. A code
     * outside the listed branches gives no log and returns false.
     */
    fun checkIfCanAuthenticate(applicationContext: Context, authenticators: Int): Boolean {
        val manager = BiometricManager.from(applicationContext)
        val authState = manager.canAuthenticate(authenticators)

        when (authState) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d("BioAuth", "Can authenticate")
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Log.d("BioAuth", "BiometricAuthState: Error: Hardware unavailable")
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Log.d("BioAuth", "BiometricAuthState: Error: None enrolled")
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Log.d("BioAuth", "BiometricAuthState: Error: No hardware")
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                Log.d("BioAuth", "BiometricAuthState: Error: Security update required")
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                Log.d("BioAuth", "BiometricAuthState: Error: unsupported")
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                Log.d("BioAuth", "BiometricAuthState: Unknown")
            }
        }

        // Side effect: this overwrites the shared cache read by the no-argument overload,
        // whichever authenticators value was checked.
        canAuthenticate = authState == BiometricManager.BIOMETRIC_SUCCESS

        return canAuthenticate
    }

    /**
     * Starts false and is changed by the context-taking checks; it is public and writable, so
     * other code can change it as well.
     */
    var canAuthenticate: Boolean = false
    /**
     * Defaults to BIOMETRIC_STRONG, the same set as createBiometricPromptInfo(context).
     */
    fun checkIfCanAuthenticate(applicationContext: Context): Boolean {
        return checkIfCanAuthenticate(
            applicationContext,
            authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG
        )
    }

    /**
     * Does not query the device; it returns the last cached result.
     */
    fun checkIfCanAuthenticate(): Boolean {
        return canAuthenticate
    }
}
