package biometric

/**
 * Holds a ciphertext and its initialization vector.
 */
data class CiphertextWrapper (
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
)
