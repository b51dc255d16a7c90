package app.exception

/** The answer to a request was 409 Conflict: what was to be created exists already. */
class ConflictException(responseString: String?) : ApiException(responseString)
