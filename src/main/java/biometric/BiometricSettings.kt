package biometric

/**
 * The device's biometrics as the settings page asks about them (written from SettingFragment), read
 * through [BiometricPromptUtils]: strong biometrics the app's key can use.
 */
object BiometricSettings {
    /** No biometric hardware: the page leaves the fingerprint row out. */
    fun isRestricted(): Boolean = BiometricPromptUtils.isNoHardware()

    /** Strong biometrics are set up on the device and can be used now. */
    fun isAvailable(): Boolean = BiometricPromptUtils.isBiometricAvailable()

    /** Biometric sign-in is on for the signed-in user. */
    fun isEnabled(): Boolean = BiometricPromptUtils.isBiometricBoundToUser()
}
