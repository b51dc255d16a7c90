package app.arcore

/**
 * The result comes through a callback rather than a return value, so implementations may answer
 * asynchronously.
 */
interface ArCoreChecker {
    /**
     * Check if ARCore is supported on device.
     * @param onResult callback invoked with true if supported, else false.
     */
    fun checkAvailability(onResult: (Boolean) -> Unit)
}
