/*
 * Wraps the androidx biometric prompt so callers supply only lambdas for success, error and the
 * failed-attempt count, and reports whether strong biometrics can be used. A prompt from
 * createBiometricPrompt is shown with info from buildPromptInfo. Its PromptCallback keeps a
 * per-prompt failure counter and stores a lock time in epoch seconds in AppPreferences on lockout
 * or from the fifth rejection on, then resets it to -1 on success. Each availability check asks
 * BiometricManager about BIOMETRIC_STRONG through the application context.
 */
package biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.client.util.AppPreferences
import app.util.Logger
import com.garrefen.usercore.UserBaseApp

object BiometricPromptUtils {

    fun createBiometricPrompt(
        fragmentActivity: FragmentActivity?,
        processRemainingAttemptTimes: (Int) -> Unit = {},
        processError: (Int, Int) -> Unit = { _, _ -> },
        processSuccess: (BiometricPrompt.AuthenticationResult) -> Unit
    ): BiometricPrompt? {
        // Without a host activity no prompt is built, so callers must handle a null result.
        fragmentActivity ?: return null
        // The main executor makes all three lambdas run on the main thread.
        return BiometricPrompt(
            fragmentActivity,
            ContextCompat.getMainExecutor(fragmentActivity),
            PromptCallback(processError, processRemainingAttemptTimes, processSuccess)
        )
    }

    /**
     * Device credentials are not allowed here, so the builder needs a non-empty negative button
     * text.
     */
    fun buildPromptInfo(title: String, description: String, negativeButtonText: String): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setNegativeButtonText(negativeButtonText)
            .build()

    class PromptCallback(
        private val errorCallback: (Int, Int) -> Unit,
        private val retryCallback: (Int) -> Unit,
        private val processSuccess: (BiometricPrompt.AuthenticationResult) -> Unit
    ) : BiometricPrompt.AuthenticationCallback() {

        //failed attempts
        private var failedAttempts = 0

        override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errCode, errString)
            Logger.e("BiometricPromptUtils", "errCode is $errCode and errString is: $errString")
            // on lockout, record the lock time in seconds
            if (errCode == BiometricPrompt.ERROR_LOCKOUT) {
                AppPreferences.setBiometricLockTime(System.currentTimeMillis() / 1000)
            }
            // The count passed is the number of rejections seen by this callback so far, so it is
            // 0 if the error comes before any rejection.
            errorCallback(errCode, failedAttempts)
        }

        //If authenticate fail
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            // After four rejections retryCallback gets 4; the fifth passes 5 and stores the lock
            // time, and each later rejection overwrites it.
            failedAttempts++
            if (failedAttempts >= 5) {
                AppPreferences.setBiometricLockTime(System.currentTimeMillis() / 1000)
            }
            retryCallback(failedAttempts)
            Logger.e("BiometricPromptUtils", "User biometric rejected")
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            Logger.d("BiometricPromptUtils", "Authentication was successful")
            // -1 stands for no lock time recorded.
            AppPreferences.setBiometricLockTime(-1)
            processSuccess(result)
        }
    }

    fun isBiometricBoundToUser(): Boolean {
        // Requires strong biometrics and a stored biometricId equal to the current userPhone.
        return isBiometricAvailable() && AppPreferences.getBiometricId() == UserBaseApp.instance.userPhone
    }

    fun isBiometricAvailable(): Boolean {
        // Each check makes its own query; any single query returns one status, so at most one of
        // these three checks matches it.
        return BiometricManager.from(UserBaseApp.instance.applicationContext)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun isNoHardware(): Boolean {
        return BiometricManager.from(UserBaseApp.instance.applicationContext)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    fun isNoneEnrolled(): Boolean {
        return BiometricManager.from(UserBaseApp.instance.applicationContext)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }
}
