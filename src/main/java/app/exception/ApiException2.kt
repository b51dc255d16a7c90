package app.exception

/** The answer to a request was 409 Conflict: what was to be created exists already. */
class ApiException2(responseString: String?) : ApiException(responseString)
