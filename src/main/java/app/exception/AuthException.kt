package app.exception

/**
 * Something asked for is not there: thrown with a message by the app's own checks, or made by
 * [ApiException.create] from a 404 answer ([NotFoundException]). A 404 names what the server does not
 * know (an order, a place, ...); only when that is the signed-in user (USER_NOT_FOUND) must the session start again.
 */
open class AuthException(message: String?) : ApiException(message) {
    fun isNotFound(): Boolean = getCode() == 404

    fun shouldRelogin(): Boolean = getCode() == 404 && code == "USER_NOT_FOUND"

    fun requiresLogin(): Boolean = shouldRelogin()

    /** A check of the app's own failed, not the session: the request may be made again. */
    val isRetryable: Boolean get() = getCode() != 404
}
