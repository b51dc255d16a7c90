package app.exception

/** The answer to a request was 400 Bad Request: the request's values were refused. */
class CodeLengthException(responseString: String?) : ApiException(responseString)
