package biometric

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * The passcode kept for biometric sign-in: AES/GCM under a key of the Android key store that only
 * a biometric check unlocks; the ciphertext and its IV are kept in the app's preferences.
 */
class CryptoHelperImpl : CryptoHelper {

    override fun generateKey(context: Context?, keyName: String?) {
        val spec = KeyGenParameterSpec.Builder(keyName!!, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setUserAuthenticationRequired(true)
            .build()
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE).run {
            init(spec)
            generateKey()
        }
    }

    private fun secretKey(keyName: String): SecretKey {
        val keyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }
        if (!keyStore.containsAlias(keyName)) generateKey(null, keyName)
        return keyStore.getKey(keyName, null) as SecretKey
    }

    override fun initDecryptCipher(context: Context?, keyName: String?, initializationVector: ByteArray?): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, secretKey(keyName!!), GCMParameterSpec(128, initializationVector))
        }

    override fun getCipher(keyName: String?): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, secretKey(keyName!!)) }

    override fun saveCiphertext(ciphertextWrapper: CiphertextWrapper, context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(CIPHERTEXT, Base64.encodeToString(ciphertextWrapper.ciphertext, Base64.NO_WRAP))
            .putString(IV, Base64.encodeToString(ciphertextWrapper.initializationVector, Base64.NO_WRAP))
            .apply()
    }

    override fun loadCiphertext(context: Context): CiphertextWrapper? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val text = prefs.getString(CIPHERTEXT, null) ?: return null
        val iv = prefs.getString(IV, null) ?: return null
        return CiphertextWrapper(Base64.decode(text, Base64.NO_WRAP), Base64.decode(iv, Base64.NO_WRAP))
    }

    override fun decryptData(ciphertext: ByteArray?, cipher: Cipher?): String =
        String(cipher!!.doFinal(ciphertext), Charsets.UTF_8)

    override fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper =
        CiphertextWrapper(cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8)), cipher.iv)

    private companion object {
        const val KEYSTORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val PREFS = "biometric_prefs"
        const val CIPHERTEXT = "ciphertext"
        const val IV = "initialization_vector"
    }
}
