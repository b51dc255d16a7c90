package app.exception

/** The answer to a request was 503 Service Unavailable (the system is being upgraded). */
class ServiceUnavailableError(responseString: String?) : ApiException(responseString)
