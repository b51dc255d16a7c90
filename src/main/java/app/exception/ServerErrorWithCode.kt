package app.exception

/** The answer to a request was 403 Forbidden; [code] tells why (e.g. "BANNED_USER"). */
class ServerErrorWithCode(responseString: String?) : ApiException(responseString)
