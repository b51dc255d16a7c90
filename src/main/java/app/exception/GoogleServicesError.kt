package app.exception

/** Google Play services could not serve a request (the callers show R.string.google_error). */
class GoogleServicesError(message: String?) : Exception(message)
