package app.exception

/** The answer to a request was 401 Unauthorized; also posted on the event bus with the error body. */
class ErrorEvent(responseString: String?) : ApiException(responseString) {
    val isSessionExpired: Boolean get() = getCode() == 401
}
