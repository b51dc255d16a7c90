/*
 * Throwable holding only a message, also passed to the base class.
 */
package errors

class MessageError(override val message: String): Throwable(message)
