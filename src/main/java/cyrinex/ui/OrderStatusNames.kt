package cyrinex.ui

/**
 * Supplies the status names from IDLE through IN PROCESS.
 */
internal object OrderStatusNames : () -> Array<String> {
    /**
     * A new array is built on each call, so a caller's changes never reach the next call.
     */
    override fun invoke(): Array<String> = arrayOf(
        "IDLE",
        "ASSIGNING",
        "ACCEPTED",
        "PAYING",
        "CONFIRMING",
        "IN PROCESS",
    )
}
