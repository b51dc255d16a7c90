package app.exception

/** The answer was 405 Not Allowed: the server does not allow the order request. */
class OrderNotAllowedException(responseString: String?) : ApiException(responseString)
