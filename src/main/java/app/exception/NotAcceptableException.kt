package app.exception

/** The answer to a request was 406 Not Acceptable: the server refuses it in the account's state. */
class NotAcceptableException(responseString: String?) : ApiException(responseString)
