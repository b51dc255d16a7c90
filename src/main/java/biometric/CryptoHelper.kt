package biometric

import android.content.Context
import javax.crypto.Cipher

/**
 * Decryption pairs with a prior encryption: the initializationVector given to initDecryptCipher
 * must be the one held in the CiphertextWrapper that encryptData returned and saveCiphertext
 * stored.
 */
interface CryptoHelper {
    /**
     * Function generate key for the given key name.
     */
    fun generateKey(context: Context?, keyName: String?)

    /**
     * Function returns a cipher for decryption with the given initialization vector
     */
    fun initDecryptCipher(context: Context?, keyName: String?, initializationVector: ByteArray?): Cipher

    /**
     * Initial Cipher object.
     */
    fun getCipher(keyName: String?): Cipher

    /**
     * Function save ciphertext
     */
    fun saveCiphertext(ciphertextWrapper: CiphertextWrapper, context: Context)

    /**
     * Function get ciphertext that was saved.
     */
    fun loadCiphertext(context: Context): CiphertextWrapper?

    /**
     * Function decrypt data to string
     */
    fun decryptData(ciphertext: ByteArray?, cipher: Cipher?): String

    /**
     * Function encrypt data
     */
    fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper
}
