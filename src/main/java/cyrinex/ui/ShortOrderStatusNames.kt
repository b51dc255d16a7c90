package cyrinex.ui

/**
 * Short set of statuses, excluding CONFIRMING and IN PROCESS.
 */
internal object ShortOrderStatusNames : () -> Array<String> {
    /**
     * The first four names of OrderStatusNames, in the same order.
     */
    override fun invoke(): Array<String> = arrayOf(
        "IDLE",
        "ASSIGNING",
        "ACCEPTED",
        "PAYING",
    )
}
