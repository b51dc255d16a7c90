package ui.theme

/**
 * App logger; every call is a no-op.
 */
object AppLog {
    /**
     * Callers still evaluate their arguments even though nothing is logged.
     */
    @JvmStatic
    fun debug(tag: String, content: String) {
    }

    @JvmStatic
    fun info(tag: String, content: String) {
    }

    @JvmStatic
    fun error(tag: String, content: String, error: Throwable?) {
    }
}
