package app.imagepicker

/**
 * Provides a single point for logic-error exits that should never occur in normal operation.
 */
internal object ErrorHelper {

    /**
     * The Nothing return type lets callers use it as an expression, for example after ?: .
     */
    @JvmStatic
    fun fail(): Nothing =
        throw IllegalStateException("This should not happen. Please open an issue!")
}
