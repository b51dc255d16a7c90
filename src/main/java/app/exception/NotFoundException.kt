package app.exception

/** The answer to a request was 404 Not Found (see [ApiException.create]). */
class NotFoundException(responseString: String?) : AuthException(responseString) {
    fun needsRelogin(): Boolean = shouldRelogin()
}
