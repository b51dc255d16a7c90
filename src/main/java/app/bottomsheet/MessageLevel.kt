package app.bottomsheet

/**
 * Defines the type and severity of the message.
 */
enum class MessageLevel {
    /**
     * A new constant breaks every exhaustive when over MessageLevel.
     */
    INFO,
    SUCCESS,
    WARNING,
    ERROR
}
