package app.exception

/** The server could not be reached. */
class NetworkError(message: String?) : Exception(message)
