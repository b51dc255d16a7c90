package app.exception

/** The API's error under the name the sign-in screens use. */
typealias ApiError = ApiException
