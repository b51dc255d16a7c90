package app.exception

/** The employee to remove still has orders under the account. */
class EmployeeHasOrderException(responseString: String?) : ApiException(responseString)
