package biometric

/**
 * Factory that creates the CryptoHelper implementation.
 */
object CryptoHelperFactory {
    fun createCryptoHelper(): CryptoHelper {
        // Every call builds a new CryptoHelperImpl; no instance is cached.
        return CryptoHelperImpl()
    }
}
