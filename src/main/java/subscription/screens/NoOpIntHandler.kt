package subscription.screens

/**
 * Fits any (Int) -> Unit slot where the value should be dropped.
 */
internal object NoOpIntHandler : (Int) -> Unit {
    // Intentionally ignores the value.
    override fun invoke(value: Int) {}
}
