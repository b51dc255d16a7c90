package app.exception

/**
 * Something asked for is not there: thrown with a message by the app's own checks, or made by
 * [ApiException.create] from a 404 answer ([NotFoundException]). Only a 404 from the server means
 * the signed-in user is no longer known there, so the session must start again.
 */
open class AuthException(message: String?) : ApiException(message) {
    fun isNotFound(): Boolean = getCode() == 404

    fun shouldRelogin(): Boolean = getCode() == 404

    fun requiresLogin(): Boolean = shouldRelogin()

    /** A check of the app's own failed, not the session: the request may be made again. */
    val isRetryable: Boolean get() = getCode() != 404
}
